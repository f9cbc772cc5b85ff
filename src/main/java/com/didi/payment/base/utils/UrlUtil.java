package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.RequestEnvService;

/** The payment server of the app's request environment. */
public final class UrlUtil {
    private UrlUtil() {
    }

    /** The payment host without its trailing '/', to which the services add their paths. */
    public static String getBaseUrl(Context context) {
        String host = RequestEnvService.getInstance().getPayHost();
        return host == null ? null : host.replaceAll("/+$", "");
    }
}
