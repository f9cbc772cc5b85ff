/*
 * Exposes static entry points that pass TTS playback, TTS cancellation and the driver API URL
 * lookup through to a TTService and a RequestEnvService. Both services are fetched through
 * getInstance() on first use and then reused. Both play methods pass their arguments unchanged to
 * the same playTts call and return its Int result.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import kotlin.jvm.JvmStatic

class SpiDepsApi {

    companion object {
        /**
         * The lazy delegate calls getInstance() once, on first access, and synchronizes that first
         * call by default.
         */
        private val ttsService: TTService by lazy { TTService.getInstance() }
        private val reqEnv: RequestEnvService by lazy { RequestEnvService.getInstance() }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(
                voiceData,
                priority,
                listener,
                msgId,
                extInfo
            )
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.getApiV1DriverUrl()

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener, msgId: String, extInfo: String?
        ): Int {
            return ttsService.playTts(
                voiceData,
                priority,
                listener,
                msgId,
                extInfo
            )
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // This fetches the instance through getInstance() again rather than using the lazy
            // ttsService field.
            TTService.getInstance().cancelTask(taskId)
        }
    }
}
