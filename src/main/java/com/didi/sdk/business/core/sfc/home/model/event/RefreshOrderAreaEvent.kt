package com.didi.sdk.business.core.sfc.home.model.event

/**
 * 刷新订单区域
 */
class RefreshOrderAreaEvent
