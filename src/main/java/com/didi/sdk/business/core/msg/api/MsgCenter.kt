package com.didi.sdk.business.core.msg.api

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig

/** The message center: holds the config given at start and the TTS interceptors. */
object MsgCenter {
    var config: MsgCenterConfig? = null
        private set
    private val ttsInterceptors = mutableListOf<MsgTTSInterceptorServiceProvider>()

    @JvmStatic
    fun init(config: MsgCenterConfig) {
        this.config = config
    }

    @JvmStatic
    fun registerTTSInterceptor(interceptor: MsgTTSInterceptorServiceProvider) {
        if (interceptor !in ttsInterceptors) ttsInterceptors.add(interceptor)
    }

    /** The card for a message view type, or null when no factory builds it. */
    @JvmStatic
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? =
        config?.cardFactory?.createCard(parent, viewType, callBack)

    /** True when any registered interceptor blocks speaking the message. */
    @JvmStatic
    fun isTTSIntercepted(isEmergencyType: Boolean): Boolean = ttsInterceptors.any { it.isIntercepted(isEmergencyType) }
}
