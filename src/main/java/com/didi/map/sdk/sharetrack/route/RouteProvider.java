/*
 * Contract for the route services the track SDK uses: the current TTS text, a navigation route
 * request, and a route distance request that reports to a NaviStatusListener through onStart and
 * onProgress(distance). NaviRouteRequest is a mutable holder of public fields that nothing here
 * checks, so callers fill in start, end, order, driver, city, trace, session and timestamp
 * themselves.
 */
package com.didi.map.sdk.sharetrack.route;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.listener.NaviStatusListener;

/**
 * track sdk 的路由接口，
 * 1、通常建议使用 {@link com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl }来实现此接口
 * 2、如果使用自定义路劲规划等，也可新建类自实现此接口
 */
public interface RouteProvider {

    /**
     * 获取当前规划的TTS语音
     */
    String getNavigationTTS();

    /**
     * 请求导航路线
     */
    void reqestNaviRoute(NaviRouteRequest request);

    /**
     * 请求导航路线距离，结果通过 listener 回调
     */
    void requestNaviRouteDistance(NaviRouteRequest request, NaviStatusListener listener);


    /**
     * 导航请求
     */
    class NaviRouteRequest {
        /**
         * 路径规划的要经历的起始点
         */
        public LatLng startPoint;
        /**
         * 路径规划的要经历的终点
         */
        public LatLng endPoint;
        public int count;
        /**
         * 路径规划请求订单信息
         */
        public OrderInfo orderInfo;
        public String driverId;
        public String cityId;

        /**
         * 行程的唯一标示
         */
        public String traceId;

        /**
         * 当前次的唯一标识
         */
        public String sessionId;

        /**
         * 当前时间戳
         */
        public long timestamp;
    }
}
