package com.didi.sdk.business.core.home.api;

/** Hands home dispatch events to the dispatch business registered with it; fails when none is. */
public final class HomeDispatchService {
    private static final HomeDispatchService instance = new HomeDispatchService();
    private volatile DispatchBusinessServiceProvider provider;

    private HomeDispatchService() {
    }

    public static HomeDispatchService getInstance() { return instance; }

    public void setProvider(DispatchBusinessServiceProvider provider) { this.provider = provider; }

    public void dispatch(String token, int eventType, DispatchBusinessServiceProvider.Callback callback) {
        DispatchBusinessServiceProvider current = provider;
        if (current == null) {
            if (callback != null) callback.onFail(null);
            return;
        }
        current.dispatch(token, eventType, callback);
    }
}
