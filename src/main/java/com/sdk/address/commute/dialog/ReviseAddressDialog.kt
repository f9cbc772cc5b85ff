package com.sdk.address.commute.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Two actions on a saved address: change it or delete it. */
class ReviseAddressDialog : DialogFragment() {
    interface OnReviseListener {
        fun onRevise(dialog: DialogFragment)
        fun onDelete(dialog: DialogFragment)
    }

    private var primaryTextRes = 0
    private var secondaryTextRes = 0
    private var listener: OnReviseListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        savedInstanceState?.let {
            primaryTextRes = it.getInt("primary_text_res", primaryTextRes)
            secondaryTextRes = it.getInt("secondary_text_res", secondaryTextRes)
        }
        val items = arrayOf(getString(primaryTextRes), getString(secondaryTextRes))
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                if (which == 0) listener?.onRevise(this) else listener?.onDelete(this)
            }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("primary_text_res", primaryTextRes)
        outState.putInt("secondary_text_res", secondaryTextRes)
    }

    class CommuteDialogBuilder {
        private val dialog = ReviseAddressDialog()

        fun setPrimaryText(textRes: Int) = apply { dialog.primaryTextRes = textRes }

        fun setSecondaryText(textRes: Int) = apply { dialog.secondaryTextRes = textRes }

        fun setListener(listener: OnReviseListener) = apply { dialog.listener = listener }

        fun build(): DialogFragment = dialog
    }
}
