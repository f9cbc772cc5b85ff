package com.draberio.bundle.manager

/** What the host app tells the bundle manager about itself. */
interface IBundleSDKParams {
    fun getAppVersion(): String
    fun getAccessKeyId(): Int
    fun getCityId(): Int
    fun getExtraParams(): Map<String, Any?>
    fun getToken(): String
    fun getRNVersion(): String
    fun getInterfaceVersion(): String
}
