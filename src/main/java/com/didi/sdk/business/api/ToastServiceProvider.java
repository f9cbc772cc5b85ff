package com.didi.sdk.business.api;

/** Toasts of string resources, shown through ToastService. */
public final class ToastServiceProvider {
    private static final ToastServiceProvider instance = new ToastServiceProvider();

    private ToastServiceProvider() {
    }

    public static ToastServiceProvider get() { return instance; }

    public void showError(int textRes) { show(textRes); }

    public void showSuccess(int textRes) { show(textRes); }

    private void show(int textRes) {
        ToastService.getInstance().showToast(ActivityHelper.getInstance().getAppContext().getString(textRes));
    }
}
