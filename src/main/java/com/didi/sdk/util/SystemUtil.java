package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.didi.sdk.business.api.AppConfigHolder;

/** Facts about the device's screen, the device and the app. */
public final class SystemUtil {
    private static Context appContext;

    private SystemUtil() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Keeps the application context the other answers read. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The app's distribution channel. */
    public static String getChannelId() {
        String channel = AppConfigHolder.getInstance().getAppMarketChannel();
        return channel == null ? "" : channel;
    }

    /** The device id; apps can't read the IMEI on current Android, so it is empty. */
    public static String getIMEI() {
        return "";
    }
}
