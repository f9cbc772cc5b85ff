/*
 * Callback that receives the raw result string of a UnionPay payment.
 */
package com.kf.universal.pay.sdk.method.unionpay

interface IUPPayCallBack {
    fun onResult(result: String?)
}
