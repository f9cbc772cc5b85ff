/*
 * A single callback that tells a listener signing succeeded, with no data.
 */
package com.didi.payment.sign.sdk.sign

/**
 * 签约成功回调接口
 */
interface ISignResultCallback {

    fun onSignSuccess()

}
