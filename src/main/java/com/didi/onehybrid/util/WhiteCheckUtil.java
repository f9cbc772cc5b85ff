package com.didi.onehybrid.util;

import android.webkit.JavascriptInterface;

import com.didi.onehybrid.api.core.IWebView;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.onehybrid.util.log.FusionLog;

/**
 * White-screen check of one web view: the page tells it (as the script object "whiteCheck") when
 * its document has loaded; a check made after the load finished without that message counts a
 * white screen.
 */
public class WhiteCheckUtil {
    public enum CheckScene { ON_PROGRESS_CHANGED }

    private volatile boolean domContentLoaded;

    @JavascriptInterface
    public void onDomContentLoaded() {
        domContentLoaded = true;
    }

    public void check(IWebView view, CheckScene scene, String url, FusionRuntimeInfo runtimeInfo) {
        FusionLog.log("WhiteCheckUtil", scene + " " + url + " loaded " + domContentLoaded);
        if (!domContentLoaded) runtimeInfo.recordWhiteScreen(url);
    }
}
