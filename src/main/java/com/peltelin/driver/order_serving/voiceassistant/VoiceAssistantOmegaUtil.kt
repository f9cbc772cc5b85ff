/*
 * Reports the voice assistant card being shown as a tracking event. It adds order_id only when one
 * is given; otherwise the event carries an empty map.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.Tracker

class VoiceAssistantOmegaUtil {
    companion object {
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            val map = mutableMapOf<String, Any?>()
            orderId?.let {
                map["order_id"] = it
            }
            Tracker.getInstance().trackEvent("hh_voice_assistant_card_sw", map)
        }
    }
}
