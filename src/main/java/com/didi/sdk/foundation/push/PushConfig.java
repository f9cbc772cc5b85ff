/*
 * Build-time constants for the push module: a non-debug release build of flavor kfArmAll (kf plus
 * armAll), with product and channel codes but no version fields.
 */
package com.didi.sdk.foundation.push;

public final class PushConfig {
    public static final boolean debug = false;
    public static final String packageName = "com.didi.sdk.foundation.push";
    public static final String buildType = "release";
    public static final String flavorName = "kfArmAll";
    public static final String productCode = "kf";
    public static final String channelCode = "hh";
    public static final String appFlavor = "kf";
    public static final String abiFlavor = "armAll";
}
