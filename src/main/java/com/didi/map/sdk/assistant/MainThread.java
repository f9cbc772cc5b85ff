/*
 * Static helpers that send Runnables to the main looper through one Handler created when the class
 * loads. The helpers can run work inline, post it, delay it, or tag it with a what code so it can
 * be cancelled later.
 */
package com.didi.map.sdk.assistant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThread {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static Looper getLooper() {
        return handler.getLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            // Already on the main thread, the runnable runs at once, ahead of anything already
            // queued. Otherwise it is posted.
            if (Looper.myLooper() == handler.getLooper()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Unlike runOnMainThread, this always posts, even from the main thread, so the runnable runs
     * after the current message finishes.
     */
    public static void postToMainThread(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        // A null runnable or a negative delay is dropped silently.
        if (runnable != null && delay >= 0) {
            handler.postDelayed(runnable, delay);
        }
    }

    public static void postDelayedWithCode(int what, Runnable runnable, long delay) {
        if (runnable != null && delay >= 0) {
            // Tagging the message with what lets removeMessages(what) cancel every pending
            // runnable that shares that code.
            Message message = Message.obtain(handler, runnable);
            message.what = what;
            handler.sendMessageDelayed(message, delay);
        }
    }

    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public static void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
