package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context

/** A dialog of plain choices: a tap hands the choice to the listener and closes the dialog. */
class SFCSimpleListDialog(
    private val context: Context,
    private val title: String?,
    private val items: List<PickItem>,
    private val listener: OnSelectChangedListener
) {
    class PickItem(val name: String?, val data: Any? = null, var selected: Boolean = false)

    interface OnSelectChangedListener {
        fun onChanged(data: PickItem)
    }

    fun show(): AlertDialog = AlertDialog.Builder(context).setTitle(title)
        .setSingleChoiceItems(items.map { it.name }.toTypedArray(), items.indexOfFirst { it.selected }) { dialog, which ->
            dialog.dismiss()
            listener.onChanged(items[which])
        }.show()
}
