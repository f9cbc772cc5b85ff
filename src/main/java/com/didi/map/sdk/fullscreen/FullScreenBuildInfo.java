/*
 * Compile-time build constants for the full-screen module; since they are static final strings and
 * primitives, callers inline their values when compiled.
 */
package com.didi.map.sdk.fullscreen;

public final class FullScreenBuildInfo {
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final boolean debug = false;
    public static final String versionName = "1.0";
    public static final String packageName = "com.didi.map.sdk.fullscreen";
    public static final int versionCode = 1;
}
