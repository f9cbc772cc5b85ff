package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application

/**
 * Applies the grey style app-wide; GreyStyleManager calls apply only when the stored flag is true.
 */
interface GreyStyleStrategy {
    fun apply(app: Application)

    /** Activities named here (by simple class name) are never greyed. */
    fun setWhitePage(whitePage: List<String>)

    /** Greys the activity's window unless it is a white page. */
    fun hookActivity(activity: Activity)
}
