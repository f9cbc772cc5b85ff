package com.didi.drn.core

/** What the DRN core tells the bundle manager about the host app. */
class BundleManagementModuleConfig(
    val appVersion: String,
    val accessKeyId: Int,
    val cityId: Int,
    val extraParams: Map<String, Any?>,
    val token: String,
)
