package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UnionPayPlugin

/**
 * The UnionPay method's transparent page: it asks the UnionPay payment plug-in to pay the order and
 * hands the plug-in's answer on, then closes.
 */
class UnionPayTransparentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnionPayPlugin.startPay(this, intent.getStringExtra("orderInfo")) { result ->
            callback?.onResult(result)
            finish()
        }
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        @JvmStatic
        fun setCallback(callBack: IUPPayCallBack?) {
            callback = callBack
        }
    }
}
