// Stand-in for the safety/risk SDK (server https://security.driver-app.example): keeps its settings and
// hands a link it is asked to show to the app's listener.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.ParamsProvider;
import com.didi.safety.god.SafetyGodListener;

public final class SafetyGodManager {
    private static volatile Context context;
    private static volatile ParamsProvider paramsProvider;
    private static volatile String url;
    private static volatile int style;
    private static volatile SafetyGodListener listener;

    private SafetyGodManager() {
    }

    public static void init(Context context, ParamsProvider provider, String url, int style) {
        SafetyGodManager.context = context;
        SafetyGodManager.paramsProvider = provider;
        SafetyGodManager.url = url;
        SafetyGodManager.style = style;
    }

    public static void setListener(SafetyGodListener listener) { SafetyGodManager.listener = listener; }

    public static Context getContext() { return context; }

    public static ParamsProvider getParamsProvider() { return paramsProvider; }

    public static String getUrl() { return url; }

    public static int getStyle() { return style; }

    /** A page of the safety component is to be shown: the app's listener opens it. */
    public static void openUrl(String pageUrl) {
        SafetyGodListener l = listener;
        if (l != null) l.openUrl(pageUrl);
    }
}
