package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.UserType

/** One device-info report of a collector (a bluetooth or wifi scan), as the safety server takes it. */
data class ReportMsg(
    @CollectType val collectType: Int,
    @UserType val userType: Int,
    val devices: List<Map<String, Any?>>? = null,
    val timestamp: Long = System.currentTimeMillis()
)
