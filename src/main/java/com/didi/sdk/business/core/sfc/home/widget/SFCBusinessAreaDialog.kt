package com.didi.sdk.business.core.sfc.home.widget

import android.app.AlertDialog
import android.content.Context
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse

/** Picks a business area in two steps, the area and then one of its smaller areas, and hands both to the listener. */
class SFCBusinessAreaDialog(
    private val context: Context,
    private val areas: List<SFCBusinessAreaResponse.Area>,
    private val listener: OnSelectBusinessAreaChangedListener
) {
    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }

    fun show(): AlertDialog = AlertDialog.Builder(context)
        .setItems(areas.map { it.name }.toTypedArray()) { _, which -> showChildren(areas[which]) }.show()

    private fun showChildren(area: SFCBusinessAreaResponse.Area) {
        val children = area.children.orEmpty()
        AlertDialog.Builder(context).setTitle(area.name)
            .setItems(children.map { it.name }.toTypedArray()) { _, which -> listener.onChanged(Address(area.name), children[which]) }
            .show()
    }
}
