package com.didi.sdk.business.core.broadorder.view

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.broadorder.BroadOrderRequester
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * The grab state of the serial order on show (BroadOrderApi's serial order state): its countdown,
 * the grab and refuse requests, and their results as LiveData for the card.
 */
class BroadOrderViewModel : ViewModel() {

    interface CountDownListener {
        fun grabWaitTick(count: Long, desc: String?)
        fun grabWaitFinish()
    }

    val striveSucceedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val orderStrivedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val striveFailedLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val orderCanceledApiLiveData = MutableLiveData<BroadOrderStriveResult?>()
    val orderCanceledPushLiveData = MutableLiveData<BroadOrderResultCancelled?>()
    val refuseSucceedLiveData = MutableLiveData<BroadOrderRefuseResponse?>()
    val refuseFailedLiveData = MutableLiveData<BroadOrderRefuseResponse?>()

    private var requester = BroadOrderRequester()
    private var destroyed = false
    private var timer: CountDownTimer? = null

    /** Set as the page's card starts, which then gets results again. */
    fun setRequester(requester: BroadOrderRequester) {
        this.requester = requester
        destroyed = false
    }

    /** A destroyed page gets no more results. */
    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    /** Counts down the server's wait (seconds), or defaultSeconds when it gave none, ticking once a second. */
    fun startCountDown(tWait: Int, tWaitDesc: String?, defaultSeconds: Int, listener: CountDownListener) {
        stopCountDown()
        val seconds = if (tWait > 0) tWait else defaultSeconds
        listener.grabWaitTick(seconds.toLong(), tWaitDesc)
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished + 999) / 1000
                if (left < seconds) listener.grabWaitTick(left, tWaitDesc)
            }

            override fun onFinish() {
                timer = null
                listener.grabWaitFinish()
            }
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
    }

    fun striveOrder(cheatModel: BroadOrderCheatModel?) {
        val oid = BroadOrderApi.getInstance().serialOrderState.order?.getOid() ?: return
        requester.strive(oid, cheatModel, object : NetRequestCallback<BroadOrderStriveResponse> {
            override fun onReceiveResponse(id: String?, result: BroadOrderStriveResponse?) {
                striveSucceedLiveData.answer(BroadOrderStriveResult(result?.oid ?: oid).apply { tts = result?.tts })
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                striveFailedLiveData.answer(BroadOrderStriveResult(oid).apply {
                    errno = response?.errno ?: -1
                    errmsg = response?.errmsg
                })
            }
        })
    }

    fun refuseOrder() {
        val oid = BroadOrderApi.getInstance().serialOrderState.order?.getOid() ?: return
        requester.refuse(oid, object : NetRequestCallback<BroadOrderRefuseResponse> {
            override fun onReceiveResponse(id: String?, result: BroadOrderRefuseResponse?) {
                refuseSucceedLiveData.answer(result ?: BroadOrderRefuseResponse())
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                refuseFailedLiveData.answer(BroadOrderRefuseResponse().apply {
                    errno = response?.errno ?: -1
                    errmsg = response?.errmsg
                })
            }
        })
    }

    /**
     * Hands the card its answer. A destroyed page gets none, and an answer that comes while no card
     * observes it is dropped, so a later card is not handed it.
     */
    private fun <T> MutableLiveData<T>.answer(answer: T) {
        if (!destroyed && hasObservers()) value = answer
    }

    /** Forgets the serial order and the results given, so the next card starts afresh. */
    fun resetOrderState() {
        BroadOrderApi.getInstance().serialOrderState.clear()
        listOf(striveSucceedLiveData, orderStrivedLiveData, striveFailedLiveData, orderCanceledApiLiveData).forEach { it.value = null }
        orderCanceledPushLiveData.value = null
        refuseSucceedLiveData.value = null
        refuseFailedLiveData.value = null
    }

    override fun onCleared() {
        stopCountDown()
    }
}
