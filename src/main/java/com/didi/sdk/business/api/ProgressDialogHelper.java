package com.didi.sdk.business.api;

import android.app.Activity;

/** The loading indicator over the activity in front (one at a time). */
public final class ProgressDialogHelper {
    private static final ProgressDialogHelper instance = new ProgressDialogHelper();
    private Activity shownOn;

    private ProgressDialogHelper() {
    }

    public static ProgressDialogHelper getInstance() { return instance; }

    public void show() {
        dismiss();
        shownOn = ActivityHelper.getInstance().getTopActivity();
        LoadingManager.getInstance().showLoading(shownOn);
    }

    public void dismiss() {
        LoadingManager.getInstance().hideLoading(shownOn);
        shownOn = null;
    }
}
