package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.ContextProviderService;

/** Broadcasts within the app. */
public final class ActionUtils {
    private ActionUtils() {
    }

    /** Sends the action as a broadcast limited to this app's package. */
    public static void send(String action) {
        Context context = ContextProviderService.getInstance().getAppContext();
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
