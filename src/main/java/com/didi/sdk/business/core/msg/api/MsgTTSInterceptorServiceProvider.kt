package com.didi.sdk.business.core.msg.api

/** Decides whether the message center may speak a message. */
interface MsgTTSInterceptorServiceProvider {
    /** True suppresses speech of the message. */
    fun isIntercepted(isEmergencyType: Boolean): Boolean

    abstract class IMsgCenterTTSInterceptor : MsgTTSInterceptorServiceProvider
}
