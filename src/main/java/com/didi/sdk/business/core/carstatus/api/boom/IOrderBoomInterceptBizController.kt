/*
 * Declares a controller for an intercepting dialog: callers ask whether a dialog is showing, and
 * can pass in a listener that takes over its button clicks.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 引爆弹窗控制接口
 *
 */
interface IOrderBoomInterceptBizController {

    /**
     * 代理dialog按钮事件
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 是否有弹窗
     */
    fun isIntercepted(): Boolean

    /**
     * Clicks arrive as an int type code with a non-null Bundle of parameters.
     */
    interface OnDialogListener {
        /**
         * @param type   操作类型
         * @param bundle 携带的参数
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        /**
         * 日历信息
         */
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
