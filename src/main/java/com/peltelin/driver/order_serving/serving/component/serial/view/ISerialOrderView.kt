package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The serial-order popup's view. The presenter's calls (initView, showSpeedOrder, ...) lead to the
 * view's own steps; a shown order becomes the serial order the grab and refuse requests are for.
 */
interface ISerialOrderView {
    fun onCreate()
    fun onDestroy()
    fun getView(): View
    fun setPresenter(presenter: SerialOrderPresenter)
    fun showSpeedOrderView(broadOrder: BroadOrder)
    fun showZhiPaiView(broadOrder: BroadOrder)
    fun onViewHided()
    fun showPkFailDialog()

    fun initView() = onCreate()

    fun releaseView() = onDestroy()

    fun showSpeedOrder(order: BroadOrder) {
        BroadOrderApi.getInstance().serialOrderState.order = order
        showSpeedOrderView(order)
    }

    fun showSerialOrder(order: BroadOrder) {
        BroadOrderApi.getInstance().serialOrderState.order = order
        showZhiPaiView(order)
    }

    fun hideView() = onViewHided()

    fun showConflictTip() = ToastHelper.getInstance().showToast(ResourceUtils.getString(R.string.hh_main_serial_conflict_tip))
}
