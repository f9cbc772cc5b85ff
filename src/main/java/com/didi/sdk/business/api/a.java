package com.didi.sdk.business.api;

/** The logger under the short name the safety uploader calls; hands on to ApiLogger. */
public final class a {
    private static final a instance = new a();

    private a() {
    }

    public static a fourzmyuyx() { return instance; }

    public void fourwfuufsgu(String tag, String msg) { ApiLogger.getInstance().info(tag, msg); }
}
