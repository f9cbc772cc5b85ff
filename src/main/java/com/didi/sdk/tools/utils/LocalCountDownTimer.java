package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A countdown on the main looper: ticks every interval, a last tick at zero, then finishes. */
public abstract class LocalCountDownTimer {
    private final long millisInFuture;
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean running;

    public LocalCountDownTimer(long millisInFuture, long intervalMs) {
        this.millisInFuture = millisInFuture;
        this.intervalMs = intervalMs;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** The tick when no time is left, just before onFinish. */
    public void onZeroTimeTick(long millisUntilFinished) {
    }

    public synchronized LocalCountDownTimer start() {
        handler.removeCallbacks(step);
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        running = true;
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(step);
        return this;
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(step);
    }

    public boolean isRunning() { return running; }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onZeroTimeTick(0);
                onFinish();
                return;
            }
            onTick(left);
            if (!running) return;
            handler.postDelayed(this, Math.min(intervalMs, left));
        }
    };
}
