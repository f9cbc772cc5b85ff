/*
 * Compile-time constants describing this package's build: release type, debug off, version 1.0
 * with code 1, empty suffix.
 */
package com.didi.payment.sign;

public final class SignConfig {
    public static final String buildType = "release";
    public static final boolean debug = false;

    public static final String packageName = "com.didi.payment.sign";
    public static final String versionName = "1.0";
    public static final int versionCode = 1;
    public static final String versionSuffix = "";
}
