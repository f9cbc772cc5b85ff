/*
 * Balance payment method: every check passes and dopay reports success at once, with no outside
 * payment call; channel ID is 126.
 */
package com.kf.universal.pay.sdk.method.balance

import android.content.Context
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 余额
 */
class BalanceMethod(context: Context): PayMethod(context) {

    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun <T> checkPaySupport(payParam: T): Boolean {
        return true
    }

    /**
     * mCallBack may be null, in which case nothing is reported.
     */
    override fun dopay(payParam: PrepayInfo?) {
        mCallBack?.onSuccess()
    }

    override fun getChannelID(): Int {
        return 126
    }

}
