package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.didi.sdk.business.api.ActivityHelper;

import kotlin.jvm.functions.Function1;

/** Broadcasts inside the app: sent to this package only, received by receivers that are not exported. */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    private static Context context() {
        return ActivityHelper.getInstance().getAppContext();
    }

    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) context().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else context().registerReceiver(receiver, filter);
    }

    public static void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        register(receiver, filter);
    }

    public static void registerReceiver(BroadcastReceiver receiver, java.util.List<String> actions) {
        registerReceiver(receiver, actions.toArray(new String[0]));
    }

    /** registerReceiver, unregisterReceiver and sendBroadcast under the (obfuscated) name the serving code calls. */
    public static void fourzmyuyx(BroadcastReceiver receiver, String... actions) { registerReceiver(receiver, actions); }

    public static void fourzmyuyx(BroadcastReceiver receiver) { unregister(receiver); }

    public static void fourzmyuyx(String action, Function1<Intent, Intent> fill) { sendBroadcast(action, fill); }

    /** Unregisters; a receiver that is not registered is ignored. */
    public static void unregister(BroadcastReceiver receiver) {
        try {
            context().unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // not registered
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        unregister(receiver);
    }

    /** Sends the action; fill adds the extras to the intent and returns it. */
    public static void sendBroadcast(String action, Function1<Intent, Intent> fill) {
        Intent intent = new Intent(action).setPackage(context().getPackageName());
        if (fill != null) intent = fill.invoke(intent);
        context().sendBroadcast(intent);
    }
}
