/*
 * Loads and edits commute settings (to-work time, to-home time, trip message switch) through
 * CommuteInfoModel and mirrors them onto a view. getCommuteInfo fills the view and reports success
 * to the host; each edit copies the CommuteParam built at construction, changes one field and goes
 * through updateCommuteInfo. The view changes only after the server accepts an edit, and callbacks
 * check isFinishing before touching it.
 */
package com.sdk.address.commute.presenter

import android.content.Context
import android.text.TextUtils
import com.didi.sdk.util.ToastHelper
import com.sdk.address.R
import com.sdk.address.model.CommuteInfoModel
import com.sdk.address.util.CommonAddressTrack
import com.sdk.address.util.LogUtil2
import com.sdk.address.util.NetworkErrors
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.ResultCallback
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import java.io.IOException

class TripRemindPresenter(
        private val mTargetView: ITripRemindContract.IView,
        private val mContext: Context,
        private val mAddressParam: AddressParam<*, *>
) : ITripRemindContract.IPresenter {

    companion object {
        private const val TAG = "TripRemindPresenter"
    }

    private val mCommuteInfoModel = CommuteInfoModel(mContext)
    /**
     * Built once from mAddressParam and never reassigned, so every edit starts from these values
     * rather than from earlier successful edits.
     */
    private val mCommuteParam: CommuteParam = CommuteParam.getCommuteParam(mAddressParam)

    override fun getCommuteInfo() {
        LogUtil2.d(TAG, "getCommuteInfo()")
        mCommuteInfoModel.getCommuteInfo(mCommuteParam, object : ResultCallback<CommuteResult> {
            override fun onSuccess(commuteResult: CommuteResult?) {
                LogUtil2.d(TAG, "onSuccess() commuteResult== $commuteResult")

                // A missing result or commuteInfo is treated as failure so the host still hears
                // false; it also lets later lines use commuteInfo without null checks.
                if (commuteResult?.commuteInfo == null) {
                    onFail(null)
                    return
                }

                // A non-zero errno is a server-side error and is routed the same way.
                if (commuteResult.errno != 0) {
                    onFail(null)
                    return
                }

                if (mTargetView.isFinishing()) {
                    return
                }

                // Null or empty times leave whatever the view already shows.
                commuteResult.commuteInfo.toWorkTime?.let {
                    if (!TextUtils.isEmpty(it)) {
                        mTargetView.updateWorkTime(it)
                    }
                }

                commuteResult.commuteInfo.toHomeTime?.let {
                    if (!TextUtils.isEmpty(it)) {
                        mTargetView.updateHomeTime(it)
                    }
                }

                // 1 means on; 0 or any other number means off.
                val isOpen = if (commuteResult.commuteInfo.isTripMessageTipsOpen == 1) true else false
                mTargetView.updateTripMessageSwitchStatus(isOpen)
                // True is reported only after every field above has been pushed to the view.
                mTargetView.notifyHostActivityResult(true)
            }

            override fun onFail(e: IOException?) {
                LogUtil2.d(TAG, "onFail() Error: $e")

                if (mTargetView.isFinishing()) {
                    return
                }

                mTargetView.notifyHostActivityResult(false)
            }

        })
    }

    override fun updateWorkTime(oldTime: String, newTime: String?) {
        LogUtil2.d(TAG, "updateWorkTime() oldTime== $oldTime  newTime== $newTime")
        if (newTime == null || newTime.isEmpty()) {
            return
        }
        // An unchanged time, e.g. "08:30" to "08:30", sends no request.
        if (TextUtils.equals(oldTime, newTime)) {
            return
        }
        val updateParam = mCommuteParam.copy()
        updateParam.toWorkTime = newTime
        // The view shows the new time only once the server has accepted it.
        updateCommuteInfo(updateParam) {
            mTargetView.updateWorkTime(newTime)
        }

    }

    override fun updateHomeTime(oldTime: String, newTime: String?) {
        LogUtil2.d(TAG, "updateHomeTime() oldTime== $oldTime  newTime== $newTime")
        if (newTime == null || newTime.isEmpty()) {
            return
        }
        if (TextUtils.equals(oldTime, newTime)) {
            return
        }
        val updateParam = mCommuteParam.copy()
        updateParam.toHomeTime = newTime
        updateCommuteInfo(updateParam) {
            mTargetView.updateHomeTime(newTime)
        }

    }

    override fun updateTripMessageTips(isSwitchOn: Boolean) {
        val temp = mCommuteParam.copy()
        // The server takes the switch as 1 or 0; the tracking call below reports that same number.
        temp.commute_push_switch = if (isSwitchOn) 1 else 0
        updateCommuteInfo(temp) {
            mTargetView.updateTripMessageSwitchStatus(isSwitchOn)
            CommonAddressTrack.kf_address_setting_item_ck(CommonAddressTrack.BUSINESS_LINE_KF, CommonAddressTrack.FUNCTION_NAME_COMMUTE_MSG,
                    temp.commute_push_switch)
        }
    }

    /**
     * Shows loading, then on an accepted result hides it and runs onSuccess; on failure hides it
     * and shows a toast, leaving the view as it was.
     */
    private fun updateCommuteInfo(updateParam: CommuteParam, onSuccess: () -> Unit) {
        LogUtil2.d(TAG, "getCommuteInfo()")
        mTargetView.showLoadingView(true)

        mCommuteInfoModel.updateCommuteInfo(updateParam, object : ResultCallback<CommuteResult> {
            override fun onSuccess(commuteResult: CommuteResult?) {
                LogUtil2.d(TAG, "onSuccess() commuteResult== $commuteResult")
                // A null result or non-zero errno is routed to onFail with no exception.
                if (commuteResult == null || commuteResult.errno != 0) {
                    onFail(null)
                    return
                }
                // If the view is closing, neither is the loading view hidden nor onSuccess run.
                if (mTargetView.isFinishing()) {
                    return
                }
                mTargetView.hideLoadingView()
                onSuccess()
            }

            override fun onFail(e: IOException?) {
                LogUtil2.d(TAG, "onFail() Error: $e")

                if (mTargetView.isFinishing()) {
                    return
                }

                mTargetView.hideLoadingView()
                // Network failures get a connection message; everything else gets a generic error
                // message.
                if (NetworkErrors.isNetworkError(e)) {
                    ToastHelper.show(mContext, R.string.poi_one_address_error_net)
                } else {
                    ToastHelper.show(mContext, R.string.poi_one_address_error_message)
                }
            }
        })
    }

}
