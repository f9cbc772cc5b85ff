/*
 * Lazily creates one shared RouteProvider, always a DDNaviRouteProviderImpl, and hands it to every
 * caller.
 */
package com.didi.map.sdk.sharetrack.route;

import android.content.Context;

import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

/**
 * 首次使用时创建并缓存路由接口的实现
 */
public class RouteProviderHolder {
    private static RouteProvider instance;

    /**
     * Synchronized so concurrent first calls build only one provider; only the first call's
     * context reaches the constructor, and later contexts are ignored.
     */
    public static synchronized RouteProvider getInstance(Context context) {
        if (instance == null) {
            instance = createProvider(context);
        }

        return instance;
    }

    private static RouteProvider createProvider(Context context) {
        return new DDNaviRouteProviderImpl(context);
    }
}
