package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a url or scheme link in the page that handles it (a web page for http links). */
public final class AppRouter {
    private static final String TAG = "AppRouter";
    public static final AppRouter instance = new AppRouter();

    private AppRouter() {
    }

    public static AppRouter getInstance() { return instance; }

    public static AppRouter instance() { return instance; }

    public static AppRouter get() { return instance; }

    public boolean open(Context context, String url) { return open(context, url, null); }

    /** Opens url, with the options' query added to the link's own query. */
    public boolean open(Context context, String url, RouteOptions.Options options) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        if (options != null && !TextUtils.isEmpty(options.getQuery())) {
            String query = uri.getEncodedQuery();
            uri = uri.buildUpon().encodedQuery(TextUtils.isEmpty(query) ? options.getQuery() : query + "&" + options.getQuery()).build();
        }
        return start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public boolean openUrl(Context context, String url) { return open(context, url, null); }

    public boolean openUrl(Context context, String url, RouteOptions.Options options) { return open(context, url, options); }

    public boolean openDialer(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) return false;
        return start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    static boolean start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ApiLogger.getInstance().error(TAG, "no page for " + intent.getData(), e);
            return false;
        }
    }
}
