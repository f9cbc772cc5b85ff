package com.peltelin.driver.order_serving.serving.component.serial

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.view.SerialOrderView

/**
 * The serial-order popup on the serving page: its view in the container, shown and hidden by its presenter.
 * The page runs onCreate/onDestroy while it is started, so only the page in front takes pushed orders.
 */
class SerialOrderComponent(activity: FragmentActivity, private val container: ViewGroup) {

    interface VisibleController {
        fun show()
        fun hide()
    }

    private val view = SerialOrderView(activity, container)
    val presenter = SerialOrderPresenter(activity, object : VisibleController {
        override fun show() {
            container.visibility = View.VISIBLE
        }

        override fun hide() {
            container.visibility = View.GONE
        }
    })

    init {
        container.visibility = View.GONE
        container.addView(view.getView())
        presenter.m_ = view
        view.setPresenter(presenter)
    }

    fun onCreate() = presenter.onCreatePage(null)

    fun onDestroy() = presenter.onDestroyPage()
}
