package com.didi.sdk.foundation.net.core.initconfig

/** The network layer's settings, given to NetClient.init. */
class NetInitConfig(private val privacyRemoveConfig: PrivacyRemoveConfig?) {
    fun getPrivacyRemoveConfig(): PrivacyRemoveConfig? = privacyRemoveConfig
}
