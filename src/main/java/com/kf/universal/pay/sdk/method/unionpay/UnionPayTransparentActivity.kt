package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle

/**
 * The UnionPay method's transparent page. The UnionPay payment plug-in is not part of this build, so
 * the page closes at once and reports the payment cancelled.
 */
class UnionPayTransparentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback?.onResult("cancel")
        finish()
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        @JvmStatic
        fun setCallback(callBack: IUPPayCallBack?) {
            callback = callBack
        }
    }
}
