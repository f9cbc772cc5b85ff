package com.didi.sdk.tools.utils

/** Guards against taps repeated within a second. */
object ClickUtils {
    @JvmStatic
    fun isFastClick(): Boolean = DoubleClickUtil.isFastDoubleClick()
}
