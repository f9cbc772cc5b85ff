package com.didi.sdk.business.core.home.api;

import androidx.lifecycle.MutableLiveData;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.core.broadorder.BroadOrderRequester;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResponse;
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener;
import com.didi.sdk.business.core.home.api.model.HomeEmptyInfo;
import com.didi.sdk.business.core.home.util.HomeContainerManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home page's API: others ask it to refresh (the home page listens) or follow the title bar's height. */
public final class HomeApi {
    public static final HomeApi instance = new HomeApi();
    private final CopyOnWriteArrayList<Runnable> refreshListeners = new CopyOnWriteArrayList<>();

    private HomeApi() {
    }

    public static HomeApi getInstance() { return instance; }

    public static HomeApi instance() { return instance; }

    public void addRefreshListener(Runnable listener) { refreshListeners.addIfAbsent(listener); }

    public void removeRefreshListener(Runnable listener) { refreshListeners.remove(listener); }

    /** Asks the home page to reload. */
    public void refreshHome() {
        for (Runnable listener : refreshListeners) listener.run();
    }

    public void refresh() { refreshHome(); }

    /**
     * Deals with a boom order: grabs it on the server; a won order is in service and tracked (its page opens).
     * The callback hears whether the grab succeeded.
     */
    public void dealWithBoom(String orderId, Function1<Boolean, Unit> callback) {
        new BroadOrderRequester().strive(orderId, null, new NetRequestCallback<BroadOrderStriveResponse>() {
            @Override
            public void onReceiveResponse(String id, BroadOrderStriveResponse result) {
                ServingManager.getInstance().getOrderTracker().startServing(orderId, null);
                callback.invoke(true);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) { callback.invoke(false); }
        });
    }

    public void registerHomeContainerListener(IHomeContainerListener listener) {
        HomeContainerManager.INSTANCE.registerHomeContainerListener(listener);
    }

    public void unregisterHomeContainerListener(IHomeContainerListener listener) {
        HomeContainerManager.INSTANCE.unregisterHomeContainerListener(listener);
    }

    public void addListener(IHomeContainerListener listener) { registerHomeContainerListener(listener); }

    public void removeListener(IHomeContainerListener listener) { unregisterHomeContainerListener(listener); }

    /** What the home page shows when it has no content; the page that loads the content sets it. */
    private final MutableLiveData<HomeEmptyInfo> emptyInfo = new MutableLiveData<>();

    public MutableLiveData<HomeEmptyInfo> getEmptyInfo() { return emptyInfo; }
}
