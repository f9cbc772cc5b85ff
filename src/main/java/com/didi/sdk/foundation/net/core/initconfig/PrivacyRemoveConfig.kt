package com.didi.sdk.foundation.net.core.initconfig

/**
 * Which headers and parameters are private: the url paths they are dropped from (a url matches
 * when it contains one) and their keys.
 */
class PrivacyRemoveConfig(
    private val headerUrls: Set<String>,
    private val headerKeys: Set<String>,
    private val paramUrls: Set<String>,
    private val paramKeys: Set<String>
) {
    fun isHeaderRemoveUrl(url: String): Boolean = headerUrls.any { url.contains(it) }

    fun isPrivacyHeader(key: String, url: String): Boolean = isHeaderRemoveUrl(url) && key in headerKeys

    fun isParamRemoveUrl(url: String): Boolean = paramUrls.any { url.contains(it) }

    fun isPrivacyParam(key: String, url: String): Boolean = isParamRemoveUrl(url) && key in paramKeys
}
