/*
 * Build-time constants for the push API module: a non-debug release build of flavor kfArmAll, made
 * from app flavor kf and ABI flavor armAll, with product and channel codes.
 */
package com.didi.sdk.foundation.push.api;

public final class PushApiConfig {
    public static final boolean debug = false;
    public static final String packageName = "com.didi.sdk.foundation.push.api";
    public static final String buildType = "release";
    public static final String flavorName = "kfArmAll";
    public static final String productCode = "kf";
    public static final String channelCode = "hh";
    public static final String appFlavor = "kf";
    public static final String abiFlavor = "armAll";
}
