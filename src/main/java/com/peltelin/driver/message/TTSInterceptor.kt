/*
 * Decides whether a message's speech broadcast is suppressed by checking three conditions in order
 * and returning true at the first one that holds.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.serving.ServingConfig
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.ImmersiveActivityChecker

/**
 * 消息TTS拦截服务，用于控制播报
 */
class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {

    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // If the checker reports playback blocked, every message is suppressed, emergency or not.
        if (ImmersiveActivityChecker.isPlaybackBlocked(ActivityHelper.getInstance().appContext)) {
            return true
        }
        // 仅紧急类型消息可以播报
        if (ServingConfig.getInstance().isEmergencyType && !isEmergencyType) {
            return true
        }
        // When car status reports offline, speech needs the checker's explicit allowance. Online,
        // this check never suppresses.
        if (!CarStatusServices.getInstance().isOnline && !ImmersiveActivityChecker.isPlaybackAllowed(ActivityHelper.getInstance().appContext)) {
            return true
        }
        return false
    }
}
