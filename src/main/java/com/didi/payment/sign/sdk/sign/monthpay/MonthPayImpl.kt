/*
 * Runs monthly-pay signing through the HebeManager free-password page. sign saves the callback,
 * sets needPoll, then opens the page. An SDK success calls notifySuccess at once, while fail and
 * cancel do nothing here. On the next Activity resume, onActivityResume queries the result through
 * checkSignResult.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.IHebeCallBack
import com.xiaojukeji.finance.hebe.HebeManager

/**
 * 月付签约实现
 */
class MonthPayImpl : BasePayImpl, ISignChannel {

    // 构造方法
    constructor(context: Context?) : super(context) {
        pollTimeout = 8 * 51
    }

    // 是否需要查询签约结果
    private var needPoll = false

    override fun sign(param: SignParam, callback: SignCallback) {
        openListener = callback
        needPoll = true

        // 调用月代扣 SDK 进入签约页面；SDK 回调成功时直接通知结果，否则在 onResume 中查询签约结果
        val hebe = HebeManager.getInstance()
        // The cast throws if the context given to the constructor is not an Activity.
        hebe.openFreePwd(context as Activity, object : IHebeCallBack.FreePwdCallBack {
            override fun onSuccess() {
                notifySuccess()
            }

            override fun onFail() {
            }

            override fun onCancel() {

            }
        })
    }

    override fun onActivityResume() {
        if (needPoll) {
            // Clearing the flag first limits the query to the first resume after each sign call.
            needPoll = false
            checkSignResult()
        }
    }

    override fun onActivityResult(resultCode: Int) {
        //注册月代扣的时候是启动Activity，在onResume中，进行签约结果查询和回调。
    }


    override fun isInstalled(): Boolean {
        return true;
    }
}
