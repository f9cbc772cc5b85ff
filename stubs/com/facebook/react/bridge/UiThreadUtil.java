// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// main-thread helpers on Android's Looper.
package com.facebook.react.bridge;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UiThreadUtil() { }

    public static boolean isOnUiThread() { return Looper.getMainLooper().getThread() == Thread.currentThread(); }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) throw new IllegalStateException("Expected to run on UI thread!");
    }

    public static void runOnUiThread(Runnable runnable) { mainHandler.post(runnable); }
}
