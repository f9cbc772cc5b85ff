package com.didi.sdk.business.api;

import android.content.Intent;
import android.net.Uri;

/** Handles the app's own deep links (its two schemes) inside the app. */
public final class SchemeHandler {
    private static final SchemeHandler instance = new SchemeHandler();

    private SchemeHandler() {
    }

    public static SchemeHandler getInstance() { return instance; }

    public String getPrimaryScheme() { return "kfdriver"; }

    public String getSecondaryScheme() { return "peltelin"; }

    /** Opens the in-app page for the link; false when the app has none. */
    public boolean handle(Uri uri) {
        if (uri == null) return false;
        android.app.Application app = ActivityHelper.getInstance().getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(app.getPackageName());
        android.app.Activity top = ActivityHelper.getInstance().getTopActivity();
        return AppRouter.start(top != null ? top : app, intent);
    }
}
