package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 回到顶部请求
 */
class GoTopEvent
