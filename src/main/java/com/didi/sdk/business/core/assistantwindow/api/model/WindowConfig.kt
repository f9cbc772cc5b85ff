package com.didi.sdk.business.core.assistantwindow.api.model

/** The floating window's config: its order-boom time ranges. */
data class WindowConfig(val orderBoom: OrderBoomConf? = null)
