/*
 * Holds per-manager options such as container wrapping, the inject-data key, garbage release and
 * an optional estimated size.
 */
package com.didi.casper.core.config

import android.util.Size
import com.didi.casper.core.util.SdkConfigStore

/**
 * maxTimeOut is read in seconds from SdkConfigStore and turned into milliseconds, so the default
 * 10 gives 10,000 ms.
 */
class CACasperManagerConfig(
    var wrapContainer: Boolean = false,
    val maxTimeOut: Long = SdkConfigStore.getInt("casper_sdk_config_new", "net_max_timeout", 10) * 1000L,
    val injectDataKey: String = "injectData",
    val isAutoReleaseGarbage: Boolean = true,
    var estimatedSize: Size? = null
) {
    //不使用 view cache 的开关
    var ignoreViewCache: Boolean = false
}
