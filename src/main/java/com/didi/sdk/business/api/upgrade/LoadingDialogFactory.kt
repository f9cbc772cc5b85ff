/*
 * Lets callers supply their own loading dialog through one factory method.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

/**
 * 对付可能的定制需求，设计一个工厂方法外放出来，业务可自行实现个性化的android.app.Dialog
 */
interface LoadingDialogFactory {
    /**
     * The return type is nullable, so callers must handle a null dialog.
     */
    fun createDialog(): Dialog?
}
