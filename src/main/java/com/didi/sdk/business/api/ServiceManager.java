package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;

/** Sets up the permission service: the config's callback is told on the main thread once it is ready. */
public final class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() { return instance; }

    public void setConfig(ServiceConfig config) {
        ServiceConfig.InitCallback callback = config.getCallback();
        if (callback == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) callback.onReady();
        else new Handler(Looper.getMainLooper()).post(callback::onReady);
    }
}
