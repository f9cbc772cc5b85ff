package com.didi.sdk.business.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an address (a web page or an app scheme) with the activity that handles it. */
public final class AppRouter {
    private static final String TAG = "AppRouter";
    private static final AppRouter instance = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter getInstance() { return instance; }

    public static AppRouter instance() { return instance; }

    public static AppRouter get() { return instance; }

    public boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ApiLogger.getInstance().error(TAG, "no page for " + url, e);
            return false;
        }
    }

    public boolean openUrl(Context context, String url) { return open(context, url); }
}
