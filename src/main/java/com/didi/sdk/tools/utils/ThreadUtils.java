package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The main-thread handler and a background pool. */
public final class ThreadUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final ExecutorService worker = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void execute(Runnable r) { worker.execute(r); }

    public static void runOnBackground(Runnable r) { worker.execute(r); }

    public static void runOnWorkThread(Runnable r) { worker.execute(r); }

    /** Runs r now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    public static void runOnMainThread(Runnable r) { runOnUiThread(r); }

    public static void post(Runnable r) { main.post(r); }

    public static void postDelayed(Runnable r, long delayMs) { main.postDelayed(r, delayMs); }

    public static void removeCallbacks(Runnable r) { main.removeCallbacks(r); }
}
