package com.didi.sdk.business.api;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import com.didi.sdk.business.api.toast.ToastConfig;

/** Shows the app's toasts, in the style set at init. */
public final class ToastService {
    private static final ToastService instance = new ToastService();
    private ToastConfig config;

    private ToastService() {
    }

    public static ToastService getInstance() { return instance; }

    public void init(ToastConfig config) { this.config = config; }

    public ToastConfig getConfig() { return config; }

    /** Shows the text briefly, on the main thread. */
    public void showToast(String text) {
        if (config == null) return;
        Runnable show = () -> Toast.makeText(config.getApp(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }
}
