// Stand-in for the safety/risk SDK (server https://security.driver-app.example): hands a link it is asked
// to show to the app's listener.
package com.didi.safety.god.manager;

import android.content.Context;

import com.didi.safety.god.ParamsProvider;
import com.didi.safety.god.SafetyGodListener;

public final class SafetyGodManager {
    private static volatile SafetyGodListener listener;

    private SafetyGodManager() {
    }

    public static void init(Context context, ParamsProvider provider, String url, int style) {
    }

    public static void setListener(SafetyGodListener listener) { SafetyGodManager.listener = listener; }

    /** A page of the safety component is to be shown: the app's listener opens it. */
    public static void openUrl(String pageUrl) {
        SafetyGodListener l = listener;
        if (l != null) l.openUrl(pageUrl);
    }
}
