// Stand-in for the UnionPay payment plug-in's transparent page. No UnionPay payment can be made
// here: the page closes at once and reports the payment cancelled.
package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle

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
