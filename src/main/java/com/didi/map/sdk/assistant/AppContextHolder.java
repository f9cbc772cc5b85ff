/*
 * Keeps the application context in a volatile static field. init ignores null, and getContext
 * returns null until init has run.
 */
package com.didi.map.sdk.assistant;

import android.content.Context;

public class AppContextHolder {

    private static volatile Context appContext;

    public static Context getContext() {
        return appContext;
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }
}
