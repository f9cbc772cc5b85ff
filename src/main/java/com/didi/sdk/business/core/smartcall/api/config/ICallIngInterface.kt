package com.didi.sdk.business.core.smartcall.api.config

import android.view.View
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/** The card of an incoming security call, made by [CreateSmartCallView]. */
interface ICallIngInterface {
    fun setOnAnswerClickListener(listener: OnAnswerClickListener)
    fun setOnNotifyListener(listener: OnNotifyListener)
    fun initView()
    fun handlerInit(securityCallEntity: SecurityCallEntity)
    fun getView(): View
    fun onCallFinish()
    /** 1 answers, 2 rejects, 3 hangs up during the call. */
    fun refresh(state: Int)
    fun clear()
    fun setInterruptFinished(isFinished: Boolean)

    interface OnAnswerClickListener {
        fun onCallStart()
        fun onCallEnd()
    }

    /** Told when the card is done and may be dismissed. */
    interface OnNotifyListener {
        fun onNotify()
    }
}
