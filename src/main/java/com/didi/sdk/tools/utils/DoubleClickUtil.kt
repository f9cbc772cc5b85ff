/*
 * Flags clicks that come too soon after the last accepted click, using one timestamp shared by all
 * callers; a click flagged as too fast leaves that timestamp unchanged.
 */
package com.didi.sdk.tools.utils

class DoubleClickUtil {
    companion object {

        private var sLastClickTime: Long = 0
        private const val CONSTANT_1000 = 1000

        /**
         * 连击的精度默认为1000毫秒。
         *
         * @return true表示用户点的太快。
         */
        @JvmStatic
        fun isFastDoubleClick(): Boolean {
            return isFastDoubleClick(CONSTANT_1000)
        }

        /**
         * 判断用户是否点的太快。
         *
         * @param timeLength 连击的精度，也就是多少毫秒之内的为连击。
         * @return true表示用户点的太快。
         */
        @JvmStatic
        fun isFastDoubleClick(timeLength: Int): Boolean {
            val currentTime = System.currentTimeMillis()
            val timeD = currentTime - sLastClickTime
            // A gap of zero or less is never counted as fast; e.g. timeLength 1000 and a 400 ms
            // gap returns true.
            if (timeD in 1..(timeLength - 1)) {
                return true
            }
            sLastClickTime = currentTime
            return false
        }
    }
}
