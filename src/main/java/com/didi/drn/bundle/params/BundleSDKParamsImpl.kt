/*
 * Adapts a BundleManagementModuleConfig to IBundleSDKParams: app version, access key id, city id,
 * extra params and token are read from the config on each call, while the RN and interface
 * versions are fixed strings.
 */
package com.didi.drn.bundle.params

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {
    override fun getAppVersion() = config.appVersion

    override fun getAccessKeyId(): Int = config.accessKeyId

    override fun getCityId(): Int = config.cityId

    override fun getExtraParams(): Map<String, Any?> = config.extraParams

    override fun getToken(): String = config.token

    override fun getRNVersion(): String = "0.7403.303"

    override fun getInterfaceVersion(): String = "1.0.0"
}
