package com.didi.sdk.foundation.tools;

import android.net.Uri;
import android.text.TextUtils;

/** Url checks. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** True for an http(s) address with a host. */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && !TextUtils.isEmpty(uri.getHost());
    }
}
