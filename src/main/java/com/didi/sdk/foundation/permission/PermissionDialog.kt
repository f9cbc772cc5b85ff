package com.didi.sdk.foundation.permission

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The permission models' explanation dialog: a title, a message and up to two buttons, each of
 * which closes the dialog and then runs its action.
 */
class PermissionDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var negativeText: String? = null
    private var negativeAction: Runnable? = null
    private var positiveText: String? = null
    private var positiveAction: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The texts and actions live only in this instance; one re-created by the system has none.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val builder = AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(content)
        if (!negativeText.isNullOrEmpty()) {
            builder.setNegativeButton(negativeText) { _: DialogInterface, _: Int -> negativeAction?.run() }
        }
        if (!positiveText.isNullOrEmpty()) {
            builder.setPositiveButton(positiveText) { _: DialogInterface, _: Int -> positiveAction?.run() }
        }
        return builder.create()
    }

    companion object {
        const val TAG = "KfPermissionDialog"

        fun newInstance(
            title: String?, content: String?,
            negativeText: String?, negativeAction: Runnable?,
            positiveText: String?, positiveAction: Runnable?
        ): PermissionDialog = PermissionDialog().also {
            it.title = title
            it.content = content
            it.negativeText = negativeText
            it.negativeAction = negativeAction
            it.positiveText = positiveText
            it.positiveAction = positiveAction
        }
    }
}
