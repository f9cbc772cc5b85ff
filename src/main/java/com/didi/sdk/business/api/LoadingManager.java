package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.WeakHashMap;

/** One loading dialog per activity. */
public final class LoadingManager {
    private static final LoadingManager instance = new LoadingManager();
    private final WeakHashMap<Activity, Dialog> dialogs = new WeakHashMap<>();

    private LoadingManager() {
    }

    public static LoadingManager getInstance() { return instance; }

    @SuppressWarnings("deprecation")
    public void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing() || dialogs.containsKey(activity)) return;
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        dialogs.put(activity, dialog);
    }

    public void hideLoading(Activity activity) {
        Dialog dialog = activity == null ? null : dialogs.remove(activity);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
