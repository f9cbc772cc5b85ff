package com.didi.sdk.business.core.assistantwindow.api.model

/** Order-boom time ranges (seconds) and how many seconds before a start the countdown begins. */
data class OrderBoomConf(val offset: Long? = null, val ranges: List<BoomRange>? = null) {
    data class BoomRange(val start: Long? = null, val end: Long? = null)
}
