/*
 * Reads Apollo toggles: whether the bundle manager may start, and two polling intervals from the
 * switch_drn_init config, each stored in seconds and returned in milliseconds.
 */
package com.draberio.bundle.manager.support

import com.didichuxing.apollo.sdk.Apollo

internal const val APOLLO_DRN_INIT = "switch_drn_init"
internal const val APOLLO_DRN_MANAGER_INIT = "drn_bundle_manager_init"

internal fun isAllowBundleManagerInit(): Boolean {
    return Apollo.getToggle(APOLLO_DRN_MANAGER_INIT, true).isAllow
}

/**
 * BundleManager轮询时长最小间隔，单位毫秒
 */
internal fun getPollingInterval(): Long {
    val toggle = Apollo.getToggle(APOLLO_DRN_INIT)
    val config = toggle.config
    // Falls back to 60 seconds, giving 60 * 1000 = 60000 ms.
    return (config.getInt("update_polling_min_interval", 60 * 1) * 1000).toLong()
}

/**
 * BundleManager轮询时长间隔，单位毫秒
 */
internal fun getForeBackInterval(): Long {
    val toggle = Apollo.getToggle(APOLLO_DRN_INIT)
    val config = toggle.config
    return (config.getInt("update_polling_interval", 120) * 1000).toLong()
}
