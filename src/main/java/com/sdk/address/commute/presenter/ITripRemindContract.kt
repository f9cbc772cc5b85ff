package com.sdk.address.commute.presenter

/** The trip-reminder section: its view and its presenter. */
interface ITripRemindContract {
    interface IView {
        fun updateWorkTime(time: CharSequence)
        fun updateHomeTime(time: CharSequence)
        fun updateTripMessageSwitchStatus(switch: Boolean)
        fun notifyHostActivityResult(success: Boolean)
        fun showLoadingView(cancelable: Boolean)
        fun hideLoadingView()
        fun isFinishing(): Boolean
    }

    interface IPresenter {
        fun getCommuteInfo()
        fun updateWorkTime(oldTime: String, newTime: String?)
        fun updateHomeTime(oldTime: String, newTime: String?)
        fun updateTripMessageTips(isSwitchOn: Boolean)
    }
}
