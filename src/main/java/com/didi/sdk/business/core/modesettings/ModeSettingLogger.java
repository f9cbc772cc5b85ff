package com.didi.sdk.business.core.modesettings;

import android.content.Context;

import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.ToastHelper;
import com.didi.sdk.business.api.Tracker;

import java.util.Collections;

/** Logging, toasts and the page-status report of the listen-mode page. */
public final class ModeSettingLogger {
    private static final String TAG = "ModeSetting";
    /** 1: the page shows, 2: it is gone. */
    private static int status;

    private ModeSettingLogger() {
    }

    public static void logDebug(String msg) { ApiLogger.getInstance().info(TAG, msg); }

    public static void logError(String msg, Exception e) { ApiLogger.getInstance().error(TAG, msg, e); }

    public static void showToast(String text, int duration) { ToastHelper.getInstance().showToast(text); }

    public static void showToast(int resId) { showToast(getAppContext().getString(resId), 0); }

    public static void showToast(Object text) { showToast(String.valueOf(text), 0); }

    public static Context getAppContext() { return ActivityHelper.getInstance().getAppContext(); }

    public static void setStatus(int value) { status = value; }

    public static int getStatus() { return status; }

    public static void report() {
        Tracker.getInstance().trackEvent("hh_mode_setting_page_status", Collections.singletonMap("status", status));
    }
}
