/*
 * Copies a remote toggle's state into key-value storage through a listener registered when the
 * object starts up. Callers read only the value loaded from storage before that listener existed.
 */
package com.didi.sdk.foundation.hybrid.web

import com.didi.sdk.business.api.ApolloToggleManager as ApolloServices
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.KVStorageService as KVStorageServices
import com.didichuxing.apollo.sdk.Toggle

//Web 优化开关
object WebOptApollo {

    private const val WEB_OPT_OPEN_KEY = "WEB_OPT_OPEN"

    private val webOptStorage: KVStorageServiceProvider.Storage = KVStorageServices.getProvider()
        .getStorage("web_opt_control")

    // 启动时读取的值，开关变化在下次启动时生效
    private val webOptOpen = webOptStorage.getBoolean(WEB_OPT_OPEN_KEY, false)


    init {
        ApolloServices.get().addToggleListener("hhdriver_web_opt_control") { toggle -> updateWebControl(toggle) }
    }

    /**
     * A null or disallowed toggle stores false, so the next launch starts with the feature off.
     */
    private fun updateWebControl(toggle: Toggle?) {
        if (toggle != null && toggle.isAllowed()) {
            webOptStorage.putBoolean(WEB_OPT_OPEN_KEY, true)
        } else {
            webOptStorage.putBoolean(WEB_OPT_OPEN_KEY, false)
        }
    }

    /**
     * 返回 Web 优化的开关
     */
    fun getWebControl(): Boolean {
        // Fixed for the whole process; it is false until some earlier run has stored true.
        return webOptOpen
    }

}
