package com.peltelin.driver.order_serving.serving.component.passengerinfo.free

import android.content.Context
import com.peltelin.driver.order_serving.serving.model.TagInfo

/** Shows the order's commission-free tag on its view. */
class FlowFreePresenter(private val context: Context) {
    private var view: FlowFreeView? = null

    fun setView(view: FlowFreeView) {
        this.view = view
    }

    fun setFreeCommission(tagInfo: TagInfo?) {
        view?.setFreeCommission(tagInfo)
    }

    fun onDestroyPage() {
        view = null
    }
}
