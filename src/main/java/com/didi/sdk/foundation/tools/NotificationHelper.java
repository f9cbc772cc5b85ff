package com.didi.sdk.foundation.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.didi.sdk.business.api.ContextProviderService;

/** Builds and cancels the app's status-bar notifications (one channel, the app's icon). */
public final class NotificationHelper {
    static final String CHANNEL_ID = "driver_default";
    static final String CHANNEL_ALERT_ID = "driver_alert";

    private NotificationHelper() {
    }

    public static Notification build(int textRes, boolean alert) {
        return build(context().getString(textRes), alert);
    }

    /** A notification titled text; alert picks the channel that sounds, else it stays silent. */
    public static Notification build(String text, boolean alert) {
        Context context = context();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            String id = alert ? CHANNEL_ALERT_ID : CHANNEL_ID;
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(id) == null) {
                manager.createNotificationChannel(new NotificationChannel(id, context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        alert ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, id);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        return builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(text)
                .setOngoing(true)
                .build();
    }

    public static void cancel(int id) {
        context().getSystemService(NotificationManager.class).cancel(id);
    }

    private static Context context() {
        return ContextProviderService.getInstance().getAppContext();
    }
}
