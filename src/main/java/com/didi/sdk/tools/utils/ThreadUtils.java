package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on the main thread (a main-looper Handler) or on the one background worker, in order. */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ThreadUtils-worker");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        WORKER.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void postDelayed(Runnable task, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** A repeat interval of at least one minute, so that a zero or tiny configured value cannot spin. */
    public static long adjustInterval(long intervalMs) {
        return Math.max(intervalMs, MIN_INTERVAL_MS);
    }

    private static final long MIN_INTERVAL_MS = 60_000L;

    public static void runOnWorkThread(Runnable task) {
        WORKER.execute(task);
    }

    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "ThreadUtils-scheduler");
                t.setDaemon(true);
                return t;
            });

    /** Runs task on the scheduler thread after initialDelayMs, then every periodMs until the future is cancelled. */
    public static java.util.concurrent.ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelayMs, long periodMs) {
        return SCHEDULER.scheduleAtFixedRate(task, initialDelayMs, periodMs, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
