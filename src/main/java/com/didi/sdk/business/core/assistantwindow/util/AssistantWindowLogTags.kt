package com.didi.sdk.business.core.assistantwindow.util

/** Log tags of the assistant window. */
object AssistantWindowLogTags {
    const val ORDER_BOOM = "AssistantWindow-OrderBoom"
}
