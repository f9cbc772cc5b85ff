package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog

/** The one loading dialog of the serving page's requests. */
object LoadingDialogUtil {
    private var dialog: Dialog? = null

    fun show(activity: Activity?) {
        val host = activity as? FragmentActivity ?: return
        if (host.isFinishing || dialog?.isShowing == true) return
        dialog = KfLoadingDialog.show(host, "", false)
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }

    fun isShowing(): Boolean = dialog?.isShowing == true
}
