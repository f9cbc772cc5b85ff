/*
 * Drives the serial-order popup: a BroadcastReceiver accepts a show action carrying a BroadOrder
 * and a cancel action. showBroadOrder chooses between a conflict tip, a speed order and a serial
 * order. acceptOrder and notifyHideView close the popup. onCreatePage initializes the view and
 * passes the receiver with both action strings, while onDestroyPage releases the view, hides it
 * through the controller and passes the receiver again. speedOrderFlag and broadOrder keep the
 * state of the last incoming order for the getters and the countdown text.
 */
package com.peltelin.driver.order_serving.serving.component.serial.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.didi.sdk.business.api.ac
import com.didi.sdk.business.core.broadorder.api.fourwxhltgw
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.IPresenter
import com.didi.sdk.foundation.tools.fourfcwgpkh
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.SerialOrderComponent
import com.peltelin.driver.order_serving.serving.component.serial.view.ISerialOrderView
import com.peltelin.driver.util.OrderLogUtil
import com.peltelin.driver.util.StringUtils

/**
 * description: 连续接单弹窗的逻辑处理
 */
class SerialOrderPresenter(
    private val context: Context,
    private val visibleController: SerialOrderComponent.VisibleController
) : IPresenter<ISerialOrderView>(context) {

    /**
     * Updated on every showBroadOrder call, including one that ends in the conflict tip, so it can
     * disagree with the type of broadOrder.
     */
    private var speedOrderFlag = false

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "action_serial_view_show" -> {
                    // A missing extra, or one that is not a BroadOrder, becomes null, and the
                    // intent is then ignored.
                    val order = intent?.getSerializableExtra(
                        "param_serial_broad_order"
                    ) as? BroadOrder
                    order?.let { showBroadOrder(it) }
                }

                "action_serial_order_canceled" ->  notifyHideView()
            }
        }
    }

    /**
     * Assigned only when an order is actually displayed; the conflict path keeps the previous
     * value.
     */
    private var broadOrder: BroadOrder? = null

    override fun onCreatePage(arguments: Bundle?) {
        super.onCreatePage(arguments)
        m_.initView()
        fourfcwgpkh.fourzmyuyx(
            receiver, "action_serial_view_show",
            "action_serial_order_canceled"
        )
    }

    override fun onDestroyPage() {
        m_.releaseView()
        visibleController.hide()
        fourfcwgpkh.fourzmyuyx(receiver)
        super.onDestroyPage()
    }

    fun isSpeedOrder(): Boolean{
        return speedOrderFlag
    }

    fun getBroadOrder() : BroadOrder? {
        return broadOrder
    }

    /**
     * 显示接到的传单
     */
    private fun showBroadOrder(order: BroadOrder) {
        // 日志记录
        OrderLogUtil.logOrderType(order.fourcbphujmya())
        val hadOrderData = fourwxhltgw.fourzqeoltc()
            .fourwfuufsgu().fourfcwgpkh()
        // 类型 4 为快嘀订单
        val isSpeedOrder: Boolean = order.fourcbphujmya() == 4
        speedOrderFlag = isSpeedOrder
        // Only non-speed orders can hit the conflict branch; a speed order is shown even when
        // hadOrderData is true.
        if (!isSpeedOrder && hadOrderData) {
            // 非快嘀订单且已有订单数据：重置状态并提示冲突
            fourwxhltgw.fourzqeoltc()
                .fourwfuufsgu().fourssdjbf()
            m_.showConflictTip()
            return
        }
        // 显示
        broadOrder = order
        if (isSpeedOrder) {
            m_.showSpeedOrder(order)
        } else {
            m_.showSerialOrder(order)
        }
        visibleController.show()
        // The text call is skipped when mPlayTxt is empty, so silent orders still display.
        if (!StringUtils.isEmpty(order.mPlayTxt)) {
            ac.fourzmyuyx().fourzmyuyx(order.mPlayTxt, 4)
        }
    }

    /**
     * 播报确认文案，关闭窗口并发送接单广播
     */
    fun acceptOrder(confirmPlayTxt: String?, oid: String?) {
        if (!StringUtils.isEmpty(confirmPlayTxt)) {
            ac.fourzmyuyx().fourzmyuyx(confirmPlayTxt, 4)
        }
        // The popup is hidden before the received-view action is sent; oid is passed through as
        // is, even when null.
        notifyHideView()
        fourfcwgpkh.fourzmyuyx("action_serial_received_view_show") {
            it.putExtra("param_serial_strive_oid", oid)
        }
    }

    fun getGrabBtnCountDownMsg(countDownSec: Int): String {
        val countDownText: String
        // Example: 45 gives the first template with 45; 125 gives min 2 and sec 5 in the second
        // template. Zero or negative values also take this first branch.
        if (countDownSec < 60) {
            countDownText = context.getString(
                R.string.hh_main_txt_serial_broad_order_count_down_template,
                countDownSec
            )
        } else {
            val min = countDownSec / 60
            val sec = countDownSec % 60
            countDownText = context.getString(
                R.string.hh_main_txt_serial_broad_order_count_down_template2,
                min,
                sec
            )
        }
        // Uses the flag from the most recent incoming order to choose the speed-order wrapper over
        // the confirm wrapper.
        if (isSpeedOrder()) { //快嘀订单
            return context.getString(
                R.string.hh_main_serial_i_known_template,
                countDownText
            )
        }
        return context.getString(
            R.string.hh_main_serial_confirm_text_template,
            countDownText
        )
    }

    /**
     * Shared by the cancel broadcast and acceptOrder, so both paths hide the view and notify the
     * controller.
     */
    fun notifyHideView() {
        m_.hideView()
        visibleController.hide()
    }
}
