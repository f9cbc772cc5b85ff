package com.didi.sdk.business.api;

/** Toasts in the app's kinds (plain, error, completed), through ToastService. */
public final class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() { return instance; }

    public void showToast(String text) {
        if (text != null && !text.isEmpty()) ToastService.getInstance().showToast(text);
    }

    public void showError(String text) { showToast(text); }

    public void showCompletedToast(String text) { showToast(text); }
}
