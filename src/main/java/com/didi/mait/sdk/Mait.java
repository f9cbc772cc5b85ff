package com.didi.mait.sdk;

/** The Mait SDK's settings shared by its parts. */
public class Mait {
    /** The user agent the SDK's statistics carry. */
    public static String userAgent = System.getProperty("http.agent", "");
}
