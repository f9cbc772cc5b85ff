package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import com.didi.sdk.business.api.IMServiceProvider
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

/** The sub-passenger (serial order) row as its presenter drives it. */
interface ISubPassengerInfoView {
    fun setViewVisible(visibility: Int)
    fun setSubPsgTitleInfo(content: String)
    fun onGetOrderInfoFailed()
    fun setPresenter(presenter: SubPassengerInfoPresenter)
    fun setIMSessionId(sessionId: String?)
    fun updateIMButton(controlInfo: IMServiceProvider.ContactBtnControlInfo?)
    fun changeViewType(viewType: ViewType)
}
