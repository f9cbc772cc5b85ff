/*
 * Starts UnionPayTransparentActivity with the order info taken from the prepay data. It turns the
 * result string that comes back into success or failure on the base class callback. dopay
 * registers upCallback with the activity class before it starts the activity.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * 银联支付
 */
class UnionPayMethod<T : PrepayInfo?>(context: Context) : PayMethod(context) {
    
    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // "cancel" fails with code 1, and any other value, null included, fails with code 5;
            // both failures pass an empty message.
            when(result){
                "success" -> mCallBack?.onSuccess()
                "cancel" -> mCallBack?.onFail(1, "")
                else -> mCallBack?.onFail(5, "")
            }
        }

    }

    override fun dopay(payParam: PrepayInfo) {
        UnionPayTransparentActivity.setCallback(upCallback)
        val orderInfo = payParam.unionPayParams?.orderInfo
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).apply {
            putExtra("orderInfo", orderInfo)
        })
    }

    override fun getChannelID() = 209

    override fun <T> checkPaySupport(payParam: T) = true

    override fun getRequestCodeForSign() = 0

    override fun <T> checkDataValid(payParam: T) = true
}
