/*
 * Builds a loading dialog from a factory once, at construction. It shows that dialog with an
 * optional new message and can dismiss it by itself after a timeout. Every show variant runs
 * through showInternal and returns the same dialog cast to Dialog. dismiss closes the dialog,
 * cancels any stored auto-dismiss runnable and clears it. Exceptions thrown while showing or
 * dismissing are swallowed.
 */
package com.didi.sdk.business.view.loading

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.postDelayed
import com.didi.sdk.tools.widgets.R
import com.didi.sdk.tools.widgets.loading.DefaultLoadingDialogFactory
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.didi.sdk.tools.widgets.loading.KfLoadingDialogFactory

/**
 * Wraps [KfLoadingDialog] as a [DialogServiceProvider.LoadingDialog], with an optional
 * auto-dismiss after a timeout.
 */
open class LoadingDialogWrapper(
    context: Context,
    msg: String?,
    cancelable: Boolean = true,
    dimEnable: Boolean = true,
    factory: KfLoadingDialogFactory = DefaultLoadingDialogFactory())
    : DialogServiceProvider.LoadingDialog {

    @JvmField
    protected var dialog: KfLoadingDialog?

    protected var autoDismissRunnable: Runnable? = null

    init {
        // A null msg falls back to the default tips string resource. An empty string is kept as
        // given.
        val message = msg ?: context.resources.getString(R.string.kf_default_loading_tips)
        dialog = KfLoadingDialog.newInstance(context, message, cancelable, dimEnable, factory)
    }

    fun isLoading(): Boolean = dialog?.isShowing == true

    private fun showInternal(msg: String?, timeout: Long) {
        dialog?.let {
            try {
                // A null or empty msg keeps the current message, so show() reuses the text set
                // earlier.
                if (!TextUtils.isEmpty(msg)) {
                    it.setMessage(msg)
                }
                it.show()
                // A timeout of zero or less skips auto-dismiss. For example, show(3000) schedules
                // dismiss after 3000 ms.
                if (timeout > 0) {
                    ensureAutoDismissRunnable()
                    postDelayed(autoDismissRunnable, timeout)
                }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    private fun ensureAutoDismissRunnable() {
        if (autoDismissRunnable == null) {
            // The runnable calls dismiss, which removes this same runnable and nulls the field.
            autoDismissRunnable = Runnable { dismiss() }
        }
    }

    override fun show() = showInternal("", 0).let { dialog as Dialog? }

    override fun isShowing() = isLoading()

    override fun dismiss() {
        dialog?.run {
            try {
                dismiss()
            } catch (e: Exception) {
                // Ignore
            }
        }
        autoDismissRunnable?.let {
            ThreadUtils.removeCallbacks(it)
            // Clearing the field makes the next timed show create a new runnable.
            autoDismissRunnable = null
        }
    }

    override fun show(s: String?) = showInternal(s, 0).let { dialog as Dialog? }

    override fun show(timeout: Long) = showInternal(null, timeout).let { dialog as Dialog? }

    override fun getDialog() = dialog as Dialog?

    companion object {
        // A null factory is replaced by the default factory, since the constructor requires a
        // non-null one.
        @JvmStatic
        fun newInstance(
        	context: Context,
        	msg: String?,
        	cancelable: Boolean = true,
        	dimEnable: Boolean = true,
        	factory: KfLoadingDialogFactory?
    	) = LoadingDialogWrapper(context, msg, cancelable, dimEnable, factory ?: DefaultLoadingDialogFactory())
    }
}
