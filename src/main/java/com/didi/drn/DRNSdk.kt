package com.didi.drn

/** Whether the app has initialised DRN. */
object DRNSdk {
    @JvmStatic
    fun isInit(): Boolean = AppHolder.app != null
}
