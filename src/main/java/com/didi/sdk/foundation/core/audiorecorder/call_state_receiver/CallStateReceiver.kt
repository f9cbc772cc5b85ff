/*
 * Reports whether the device is in a phone call. It reads the live call state from
 * TelephonyManager and falls back to the stored currCallState when the service is unavailable or
 * throws.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.peltelin.driver.util.ServiceUtils

class CallStateReceiver {

    companion object {
        // 取不到TelephonyManager时使用的通话状态
        private var currCallState: Int = TelephonyManager.CALL_STATE_IDLE

        /**
         * 是否在电话中
         *
         * @return true -正在电话中
         */
        fun isCalling(context: Context?): Boolean {
            val tm: TelephonyManager? = context?.applicationContext
                    ?.let { ServiceUtils.getSystemService(it, Context.TELEPHONY_SERVICE) } as? TelephonyManager
            // Starts from the stored value, which is idle by default and stays in use if tm is
            // null or callState throws.
            var state = currCallState
            if (tm != null) {
                try {
                    state = tm.callState
                    AudioRecordBizHolder.logger.log("CallStateReceiver -> 通话状态：$state")
                } catch (e: Exception) {
                }
            }
            // Ringing counts as calling as well as off-hook.
            return state == TelephonyManager.CALL_STATE_OFFHOOK
                    || state == TelephonyManager.CALL_STATE_RINGING
        }
    }
}
