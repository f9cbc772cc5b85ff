package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Applies the grey style app-wide; GreyStyleManager calls apply only when the stored flag is true.
 */
interface GreyStyleStrategy {
    fun apply(app: Application)
}
