package com.didi.sdk.foundation.tools;

/** Broadcasts within the app. */
public final class ActionUtils {
    private ActionUtils() {
    }

    /** Sends the action as a broadcast limited to this app's package. */
    public static void send(String action) {
        BroadcastUtils.sendBroadcast(action, null);
    }
}
