package com.sdk.poibase;

import android.content.Context;

/**
 * 位置信息回调接口
 */
public interface LocationListener {
    /**
     * 获取经纬度信息
     *
     * @param context 上下文
     * @param lng     经度
     * @param lat     纬度
     */
    void onLocationReady(Context context, double lng, double lat, String cityId);

    /**
     * 默认返回false
     */
    default boolean isSilent() {
        // Listeners are not silent unless they override this.
        return false;
    }
}
