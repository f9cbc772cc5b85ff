package com.didi.sdk.business.core.broadorder.model

/** A push telling that the broadcast order was cancelled. */
class BroadOrderResultCancelled(val orderId: String, val msg: String? = null) {
    companion object {
        /** The cancellation as a failed grab of that order, its message as the error. */
        @JvmStatic
        fun convertStriveResult(cancelled: BroadOrderResultCancelled): BroadOrderStriveResult =
            BroadOrderStriveResult(cancelled.orderId).apply { errmsg = cancelled.msg }
    }
}
