package com.didi.sdk.util;

import android.content.Context;

import com.didi.sdk.business.api.ToastService;

/** Shows a string resource as a toast through the app's ToastService. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int resId) {
        ToastService.getInstance().showToast(context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        ToastService.getInstance().showToast(text);
    }
}
