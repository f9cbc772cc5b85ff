/*
 * Drives a secondary passenger panel from two broadcasts. A show broadcast makes the panel
 * visible, sets its title and fetches that order's trip info, while a cancel broadcast hides it.
 * The host must call setView, then onCreatePage, which hides the panel, hands the view this
 * presenter and registers the receiver. It then calls onResumePage on each resume and
 * onDestroyPage to unregister. The fetched order is kept in serialOrderInfo, which feeds the IM
 * button on success and the session refresh on resume, while mVisibleStatus gates layout switches
 * for navigation mode.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.IMServiceHolder
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.request.TripOrderRequest
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.PageHost
import com.peltelin.driver.order_serving.serving.util.PageNavigator
import com.peltelin.driver.order_serving.traveldetail.TravelDetailPage
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.util.EventTracker

class SubPassengerInfoPresenter (context: Context) {
    companion object {
        const val STATUS_GONE = 0
        const val STATUS_VISIBLE = 1
    }

    /**
     * Set in step with the panel's visibility and read only by changeViewByNavStatus.
     */
    private var mVisibleStatus: Int = STATUS_GONE
    private var mView: ISubPassengerInfoView? = null
    private var isSerialOrder: Boolean = false
    private var serialOrderInfo: NTripInfoResponse.OrderInfo? = null
    /**
     * Holds the order id from the last show broadcast and stays null until one arrives. It is also
     * the id that forwardToSubTravelDetailPage opens.
     */
    private var mSerialOid: String? = null

    /**
     * Registered in onCreatePage and unregistered in onDestroyPage, so it acts only between those
     * two calls.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> {
                    EventTracker.trackSerialOrderViewShow()
                    isSerialOrder = true
                    mSerialOid = intent.getStringExtra("param_serial_strive_oid")
                    mView?.setViewVisible(View.VISIBLE)
                    mVisibleStatus = STATUS_VISIBLE
                    updateGlobalView(context.getString(R.string.hh_main_serial_finish_btn))
                    // The fetch runs only when the broadcast carried a non-empty id. Otherwise the
                    // panel shows with its title but gets no IM button update.
                    if (!StringUtils.Formatter.isEmpty(mSerialOid)) {
                        getTripOrderInfo(mSerialOid!!, mOnGetSerialOrderInfoListener)
                    }
                }
                "action_serial_order_canceled" -> {
                    mVisibleStatus = STATUS_GONE
                    dismissSubPsgView()
                }
            }
        }
    }

    /**
     * Results can land after the page is gone, so both callbacks return early when the host
     * activity is reported invalid.
     */
    private val mOnGetSerialOrderInfoListener: OnGetOrderInfoListener = object : OnGetOrderInfoListener {
        override fun onSuccess(order: NTripInfoResponse.OrderInfo) {
            if (ImmersiveActivityChecker.isActivityInvalid(context as? Activity)) {
                return
            }
            refreshIMButton(order, order.imControlInfo)
        }

        override fun onFail() {
            if (ImmersiveActivityChecker.isActivityInvalid(context as? Activity)) {
                return
            }
            mView?.onGetOrderInfoFailed()
        }
    }

    fun setView(view: ISubPassengerInfoView) {
        this.mView = view
    }

    /**
     * setView must run first, or the hide and setPresenter calls fall on a null view and are
     * skipped.
     */
    fun onCreatePage() {
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }

    /**
     * Refreshes only once a fetch has stored a matching order; after a failed or absent fetch the
     * field is null and nothing happens.
     */
    fun onResumePage() {
        serialOrderInfo?.let {
            IMServiceHolder.getProvider().refreshSession(it)
        }
    }

    fun onDestroyPage() {
        BroadcastUtil.unregisterReceiver(mReceiver)
    }

    private fun registerBroadcast() {
        BroadcastUtil.registerReceiver(mReceiver, listOf(
            "action_serial_received_view_show",
            "action_serial_order_canceled"
        ))
    }

    private fun dismissSubPsgView() {
        mView?.setViewVisible(View.GONE)
    }

    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun updateGlobalView(content: String) {
        mView?.setSubPsgTitleInfo(content)
    }

    /**
     * The order itself serves as the IM parameters. If the IM provider is not initialized, the
     * server's control info is replaced by a fixed one and no session id is set. Otherwise the
     * session id is pushed before the button update.
     */
    private fun refreshIMButton(imParams: IMServiceProvider.InvokeImParamsI, imControlInfoParam: IMServiceProvider.ContactBtnControlInfo?) {
        var controlInfo = imControlInfoParam
        if (!IMServiceHolder.getProvider().isInitialized()) {
            controlInfo = IMServiceProvider.ContactBtnControlInfo(3)
        } else {
            mView?.setIMSessionId(IMServiceHolder.getProvider().getSessionId(imParams))
        }
        mView?.updateIMButton(controlInfo)
    }

    fun changeViewByNavStatus(isNav: Boolean) {
        // Layout changes apply only while the sub-passenger view is shown.
        if (mVisibleStatus == STATUS_VISIBLE) {
            if (isNav) {
                mView?.changeViewType(ViewType.NAV_VIEW)
            } else {
                mView?.changeViewType(ViewType.NOMAl_VIEW)
            }
        }
    }

    fun forwardToSubTravelDetailPage(mContext: Context?) {
        EventTracker.trackSubTravelDetailClick()
        val bundle = Bundle().apply {
            putString("params_oid", mSerialOid)
            putString("params_travel_id", "")
        }
        PageNavigator.startPage(TravelDetailPage::class.java, bundle, mContext as PageHost?)
    }

    /**
     * Every failure path calls onFail and leaves serialOrderInfo null, so onResumePage then skips
     * the session refresh.
     */
    private fun getTripOrderInfo(oid: String, listener: OnGetOrderInfoListener) {
        TripOrderRequest().requestTripInfo(oid, "", object : NetRequestCallback<NTripInfoResponse> {
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                listener.onFail()
                serialOrderInfo = null
            }

            override fun onReceiveResponse(id: String?, result: NTripInfoResponse?) {
                // A missing body and a non-zero errno both count as failure.
                if (result == null || result.errno != 0) {
                    listener.onFail()
                    serialOrderInfo = null
                    return
                }
                // keep only the order whose id matches the requested oid
                serialOrderInfo = result.travel_list?.order_list?.firstOrNull { it.getOrderId() == oid }
                // A response whose list lacks the requested id, such as asking for "A" when only
                // "B" comes back, also ends in onFail.
                if (serialOrderInfo == null) {
                    listener.onFail()
                } else {
                    listener.onSuccess(serialOrderInfo!!)
                }
            }
        })
    }

    private interface OnGetOrderInfoListener {
        fun onSuccess(order: NTripInfoResponse.OrderInfo)
        fun onFail()
    }
}
