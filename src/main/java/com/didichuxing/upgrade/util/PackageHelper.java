package com.didichuxing.upgrade.util;

import android.content.Context;

/** The app's package, known once the upgrade service is set up. */
public final class PackageHelper {
    private static volatile Context context;

    private PackageHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
