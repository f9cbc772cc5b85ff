package com.sdk.address

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.poibase.PoiSelectParam

/**
 * Opens the host's address selection page for a result: the page is the one answering
 * [ACTION_SELECT_ADDRESS] in the host app, with the param and the theme as extras.
 */
class AddressLauncher private constructor(private val theme: DidiAddressTheme) {

    @Throws(AddressException::class)
    fun start(activity: Activity?, param: PoiSelectParam<*, *>, requestCode: Int, fromFragment: Boolean) {
        if (activity == null) throw AddressException("no activity to open the address page from")
        val intent = Intent(ACTION_SELECT_ADDRESS).setPackage(activity.packageName)
            .putExtra(PoiSelectParam.EXTRA_ADDRESS_PARAM, param)
            .putExtra(EXTRA_THEME, theme)
        try {
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(theme.enterPageAnim, theme.exitPageAnim)
        } catch (e: ActivityNotFoundException) {
            throw AddressException(e.message)
        }
    }

    companion object {
        const val ACTION_SELECT_ADDRESS = "com.sdk.address.action.SELECT_ADDRESS"
        const val EXTRA_THEME = "ExtraAddressTheme"

        @JvmStatic
        fun newBuilder(activity: Activity?, theme: DidiAddressTheme): AddressLauncher = AddressLauncher(theme)
    }
}
