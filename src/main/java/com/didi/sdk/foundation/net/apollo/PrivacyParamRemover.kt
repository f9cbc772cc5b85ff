/*
 * Filters request header or parameter maps using the network client's privacy switch and its
 * PrivacyRemoveConfig. Each function returns the receiver itself when it is null, privacy is off,
 * no config exists or the URL is not selected. Otherwise it returns a new map without the flagged
 * keys and leaves the receiver unchanged.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.core.initconfig.PrivacyRemoveConfig

// 仅做 header 的隐私剔除
internal fun MutableMap<String, Any?>?.removePrivacyHeader(url: String) : Map<String, Any?>? {
    if (this == null || !NetClient.instance.isPrivacyEnabled()) {
        return this
    }
    var initConfig = NetClient.instance.getInitConfig()
    var privacyRemoveConfig: PrivacyRemoveConfig? = initConfig?.getPrivacyRemoveConfig()
    if (privacyRemoveConfig == null)
        return this
    if (!privacyRemoveConfig.isHeaderRemoveUrl(url)) {
        return this
    }
    // For example, keys a and b with only b flagged for this URL give a map holding just a, in the
    // original order.
    var result = this.filter {(k, v) ->
        !privacyRemoveConfig.isPrivacyHeader(k, url)
    }
    return result
}

internal fun MutableMap<String, Any?>?.removePrivacyParam(url: String) : Map<String, Any?>? {
    if (this == null || !NetClient.instance.isPrivacyEnabled()) {
        return this
    }
    var initConfig = NetClient.instance.getInitConfig()
    var privacyRemoveConfig: PrivacyRemoveConfig? = initConfig?.getPrivacyRemoveConfig()
    if (privacyRemoveConfig == null)
        return this
    if (!privacyRemoveConfig.isParamRemoveUrl(url)) {
        return this
    }
    var result = this.filter {(k, v) ->
        !privacyRemoveConfig.isPrivacyParam(k, url)
    }
    return result
}
