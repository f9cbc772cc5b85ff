package com.didi.tools.ultron.loader;

import android.content.Context;

/** The native-library loader's shared state: the app context its download reports use. */
public final class SoLoader {
    private static volatile Context context;

    private SoLoader() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
