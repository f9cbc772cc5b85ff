/*
 * Shows a horizontal panel with two common addresses, home (type 3) and company (type 4), and
 * turns taps on them into login, address-picker, host-callback or revise/delete-dialog actions.
 * Every tap first reads a token from the select param's user-info callback. With no token, the
 * view hands off to the manager callback's onLocationReady. With a token, an unset address opens
 * the picker, and a set one goes to the host callback or to the dialog. Without setPoiSelectParam
 * every tap ends in toLogin and does nothing more. The login hand-off also needs setHostActivity,
 * and the dialog opens only when that activity is a FragmentActivity.
 */
package com.sdk.address.address.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sdk.address.AddressLauncher
import com.sdk.address.R
import com.sdk.address.address.AddressException
import com.sdk.address.address.DidiAddressTheme
import com.sdk.address.commute.dialog.ReviseAddressDialog.CommuteDialogBuilder
import com.sdk.address.commute.dialog.ReviseAddressDialog.OnReviseListener
import com.sdk.address.util.DensityUtils
import com.sdk.address.util.LogUtil2
import com.sdk.address.util.TrackUtils
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 通用地址个性化展示及点击面板
 */
class CommonAddressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var clickAddressCallback: IClickAddressCallback? = null
    private var homeAddress: RpcCommonPoi? = null
    private var companyAddress: RpcCommonPoi? = null
    private var poiSelectParam: PoiSelectParam<*, *>? = null
    private var hostActivity: Activity? = null

    private val homeItemView: SugHomeCompanyItemView
    private val companyItemView: SugHomeCompanyItemView

    init {
        orientation = HORIZONTAL
        // Top padding becomes 10dp and bottom 20dp, while the existing start and end padding are
        // kept.
        val paddingDp = 10f
        val top = DensityUtils.dip2px(context, paddingDp)
        val bottom = DensityUtils.dip2px(context, paddingDp * 2)
        setPadding(paddingStart, top, paddingEnd, bottom)

        // The layout is inflated into this view, so the two findViewById calls below only succeed
        // if it contains both item ids.
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_common_address_view, this)

        homeItemView = findViewById(R.id.common_address_home_view)
        companyItemView = findViewById(R.id.common_address_company_view)
        // 3 = 家, 4 = 公司
        homeItemView.setItemClickListener(object : SugHomeCompanyItemView.IItemClickListener {
            override fun onClickMore() {
                // If no home address is stored, "more" falls into the picker instead of the
                // dialog, because clickAddress sends a null poi to gotoSetCommonAddress.
                clickAddress(3, homeAddress) {
                    showReviseAddressDialog(3)
                }
                // Tracking fires after clickAddress whatever branch it took, including the login
                // hand-off.
                TrackUtils.track("home", "more")
            }

            override fun onClickItem() {
                clickAddress(3, homeAddress) {
                    clickAddressCallback?.onClickAddress(it)
                }
                TrackUtils.track("home", "set")
            }
        })

        companyItemView.setItemClickListener(object : SugHomeCompanyItemView.IItemClickListener {
            override fun onClickMore() {
                clickAddress(4, companyAddress) {
                    showReviseAddressDialog(4)
                }
                TrackUtils.track("company", "more")
            }

            override fun onClickItem() {
                clickAddress(4, companyAddress) {
                    clickAddressCallback?.onClickAddress(it)
                }
                TrackUtils.track("company", "set")
            }
        })
    }

    private fun clickAddress(
            addressType: Int,
            poi: RpcCommonPoi?,
            callback: (RpcCommonPoi) -> Unit
    ) {
        // The token is null when the param or its user-info callback is unset, and
        // TextUtils.isEmpty treats null and "" alike, so both cases lead to login.
        val token = poiSelectParam?.getUserInfoCallback?.token()

        LogUtil2.i(TAG, "clickAddress() token is empty? ${TextUtils.isEmpty(token)}")

        if (TextUtils.isEmpty(token)) {
            toLogin()
        } else {
            LogUtil2.i(
                    TAG,
                    "clickAddress() addressType $addressType poi is empty? ${poi == null}"
            )

            // A missing address is set through the picker with the set-success toast, and the
            // callback runs only for a non-null poi.
            if (poi == null) {
                gotoSetCommonAddress(addressType, R.string.poi_one_address_set_success)
            } else {
                callback(poi)
            }
        }
    }

    private fun toLogin() {
        LogUtil2.i(TAG, "toLogin()")

        hostActivity?.let { activity ->
            poiSelectParam?.let { param ->
                val currentAddress = param.currentAddress
                val managerCallback = param.managerCallback
                // When no current address is known, latitude and longitude are sent as 0.0.
                managerCallback?.onLocationReady(
                        activity,
                        currentAddress?.lat ?: 0.0,
                        currentAddress?.lng ?: 0.0,
                        activity.packageName
                )
            }
        }
    }

    /**
     * 此处去设置地址的本质也是选点，需要复用选点页实现
     */
    private fun gotoSetCommonAddress(addressType: Int, @StringRes toastTextRes: Int) {
        LogUtil2.i(TAG, "gotoSetCommonAddress() addressType== $addressType")

        poiSelectParam?.let {
            try {
                val param = it.copyParam()
                when {
                    param.addressType == 1 -> {
                        param.entrancePageId =
                                "indvpickup"
                    }
                    param.addressType == 2 -> {
                        param.entrancePageId =
                                "indvdestination"
                    }
                }
                param.searchTextCallback = null
                param.addressType = addressType

                val theme = DidiAddressTheme()
                theme.defaultBackgroundColor =
                        resources.getColor(R.color.poi_select_content_view_bg_color)
                theme.enterPageAnim = R.anim.poi_one_address_right_in
                theme.exitPageAnim = R.anim.poi_one_address_right_out

                // Type 3 gets the home hint and request code 10. Any other type gets the company
                // hint and 11.
                val requestCode: Int
                if (addressType == 3) {
                    param.searchHint = resources.getString(R.string.poi_one_address_home_hint)
                    requestCode = 10
                } else {
                    param.searchHint = resources.getString(R.string.poi_one_address_company_hint)
                    requestCode = 11
                }

                param.toastTextRes = toastTextRes

                AddressLauncher.newBuilder(hostActivity, theme)
                        .start(hostActivity, param, requestCode, false)
            } catch (e: AddressException) {
                LogUtil2.e(TAG, "gotoSetCommonAddress() error: ${e.message}")
            }
        }
    }

    private fun showReviseAddressDialog(addressType: Int) {
        LogUtil2.i(TAG, "clickMoreBtn() addressType== $addressType")

        val activity = hostActivity
        if (activity is FragmentActivity) {
            // The dialog text follows the type: 3 picks the home strings and anything else the
            // company strings.
            val reviseRes = if (addressType == 3)
                R.string.revise_home_address else R.string.revise_company_address
            val deleteRes = if (addressType == 3)
                R.string.delete_home_address else R.string.delete_company_address
            val dialog = CommuteDialogBuilder()
                    .setPrimaryText(reviseRes)
                    .setSecondaryText(deleteRes)
                    .setListener(object : OnReviseListener {
                        // Revising reuses the picker flow with the modify-success toast, and the
                        // dialog is dismissed after the launch call returns.
                        override fun onRevise(dialog: DialogFragment) {
                            // 此处修改地址的本质也是设置地址
                            gotoSetCommonAddress(
                                    addressType,
                                    R.string.poi_one_address_modify_success
                            )
                            dialog.dismiss()
                        }

                        override fun onDelete(dialog: DialogFragment) {
                            // Deletion is left to the host, and this view keeps its stored address
                            // until the host calls the matching setter again.
                            clickAddressCallback?.onDeleteAddress(addressType)
                            dialog.dismiss()
                        }
                    })
                    .build()
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }

    fun setHomeAddress(homeAddress: RpcCommonPoi?) {
        // The given object's type is set to 3 in place. Passing null clears the stored address and
        // hands null content to the item view.
        homeAddress?.type = 3
        this.homeAddress = homeAddress
        homeItemView.setContent(homeAddress?.displayName)
    }

    fun setCompanyAddress(companyAddress: RpcCommonPoi?) {
        // The given object's type is set to 4 in place. Passing null clears the stored company
        // address.
        companyAddress?.type = 4
        this.companyAddress = companyAddress
        companyItemView.setContent(companyAddress?.displayName)
    }

    fun setClickAddressCallback(clickAddressCallback: IClickAddressCallback) {
        this.clickAddressCallback = clickAddressCallback
    }

    fun setPoiSelectParam(poiSelectParam: PoiSelectParam<*, *>?) {
        this.poiSelectParam = poiSelectParam
    }

    fun setHostActivity(activity: Activity) {
        this.hostActivity = activity
    }

    companion object {
        private const val TAG = "CommonAddressView"
    }

    /**
     * Implemented by the host: onClickAddress receives a stored address already tagged with type 3
     * or 4, and onDeleteAddress receives 3 or 4.
     */
    interface IClickAddressCallback {
        fun onClickAddress(commonAddress: RpcCommonPoi)
        fun onDeleteAddress(addressType: Int)
    }
}
