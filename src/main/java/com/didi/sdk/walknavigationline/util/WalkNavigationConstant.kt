/*
 * Holds shared constants for walking navigation: the request path and host, the minimum and
 * maximum walking distances, and the entrance scene names that WalkNavigationOmegaUtil maps to
 * event keys.
 */
package com.didi.sdk.walknavigationline.util

/**
 * 定义一些通用常量
 */
public class WalkNavigationConstant {

    companion object {
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"

        // 乘客步行最小导航距离
        const val DISTANCE_MIN = 20

        // 乘客步行最大导航距离
        const val DISTANCE_MAX = 400

        // wait_pick 页面入口
        const val WAIT_PICK_ENTRANCE = "wait_pick"

        // on_trip 页面入口
        const val ON_TRIP_ENTRANCE = "on_trip"

        // order_end 页面入口
        const val ORDER_END_ENTRANCE = "order_end"

        const val HOST = "https://api.map.example/"
    }


}
