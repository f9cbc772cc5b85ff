/*
 * Build-time constants for the permission API module: a release build with debug off, flavor
 * kfArmAll made of app flavor kf and ABI flavor armAll, version code 1, version name 1.0, product
 * and channel codes.
 */
package com.didi.sdk.foundation.permission.api;

public final class PermissionApiConfig {
    public static final boolean debug = false;
    public static final String packageName = "com.didi.sdk.foundation.permission.api";
    public static final String buildType = "release";
    public static final String flavorName = "kfArmAll";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
    public static final String productCode = "kf";
    public static final String channelCode = "hh";
    public static final String appFlavor = "kf";
    public static final String abiFlavor = "armAll";
}
