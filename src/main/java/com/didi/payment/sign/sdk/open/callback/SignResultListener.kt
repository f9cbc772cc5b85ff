package com.didi.payment.sign.sdk.open.callback

/**
 * 签约结果监听器
 */
interface SignResultListener {

    /**
     * 签约结果
     * @param isSuccess 签约结果，签约成功true，失败false
     * @param channelId 渠道id
     */
    fun onSignResult(isSuccess: Boolean, channelId: Int)
}
