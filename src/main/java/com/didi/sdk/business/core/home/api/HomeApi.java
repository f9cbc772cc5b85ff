package com.didi.sdk.business.core.home.api;

import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener;
import com.didi.sdk.business.core.home.util.HomeContainerManager;
import org.greenrobot.eventbus.EventBus;

/** The home page's API for other parts: reload the home page, follow the title bar's height. */
public final class HomeApi {
    private static final HomeApi instance = new HomeApi();

    /** Posted on the bus to reload the home page's content. */
    public static final class RefreshHomeMsg {
    }

    private HomeApi() {
    }

    public static HomeApi getInstance() { return instance; }

    public static HomeApi instance() { return instance; }

    public void refresh() { EventBus.getDefault().post(new RefreshHomeMsg()); }

    public void refreshHome() { refresh(); }

    public void registerHomeContainerListener(IHomeContainerListener listener) {
        HomeContainerManager.INSTANCE.registerHomeContainerListener(listener);
    }

    public void unregisterHomeContainerListener(IHomeContainerListener listener) {
        HomeContainerManager.INSTANCE.unregisterHomeContainerListener(listener);
    }
}
