package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import android.view.View
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView

/** The stop-over row of the passenger card: hidden while the order has no stop-over reached. */
class ArriveStopoverPointPresenter(private val context: Context) {
    private var view: ArriveStopoverPointView? = null

    fun setView(view: ArriveStopoverPointView) {
        this.view = view
    }

    fun onCreatePage() {
        view?.visibility = View.GONE
    }

    fun onDestroyPage() {
        view = null
    }
}
