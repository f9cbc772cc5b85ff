/*
 * Reports how a walking-route drawing attempt ended as an OmegaSDK event: the status codes name
 * each outcome, and the entrance scene picks which event key is sent.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * 对外提供的全量omega埋点，包括计数和事件
 */
object WalkNavigationOmegaUtil {

    /**
     * 绘制结果状态 -- 无结果
     */
    const val STATUS_NO_RESULT = 1

    /**
     * 绘制结果状态 -- 请求失败
     */
    const val STATUS_REQUEST_FAILED = 2

    /**
     * 绘制结果状态 -- 绘制直线
     */
    const val STATUS_RESULT_STRAIGHT_LINE = 3

    /**
     * 绘制结果状态 -- 绘制曲线
     */
    const val STATUS_RESULT_CURVE = 4

    /**
     * 绘制结果状态 -- 超距离范围
     */
    const val STATUS_OVER_DISTANCE_LIMIT = 5

    /**
     * 绘制结果状态 -- 定位失败
     */
    const val STATUS_LOCATION_FAILED = 6

    /**
     * 埋点事件跟踪
     * @param status 绘制结果状态
     * @param entranceSence 绘制入口场景
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val params: MutableMap<String, Any> = HashMap()
        // A null or blank order id is left out of the params rather than sent.
        if (!orderId.isNullOrBlank()) {
            params["orderId"] = orderId
        }
        params["status"] = status
        // Any unknown scene falls back to the same key as WAIT_PICK_ENTRANCE.
        val eventKey = when (entranceSence) {
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> "map_walk_navigation_sw"
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> "map_dropoff_walk_navigation_sw"
            WalkNavigationConstant.ORDER_END_ENTRANCE -> "map_finish_walk_navigation_sw"
            else -> "map_walk_navigation_sw"
        }
        OmegaSDK.trackEvent(eventKey, params)

    }
}
