package com.didi.sdk.business.core.home.api.interfaces

/**
 * Notified when the home header changes height, so dependent layouts can adjust.
 */
interface IHomeContainerListener {
    /**
     * 首页头部高度发生变化
     * @params height: 变化后的高度
     */
    fun onTitleBarHeightChanged(height: Int)
}
