/*
 * Fixed build settings for the SDK, held as compile-time constants: vendor and architecture names,
 * package, channel tag, debug flag and build type.
 */
package com.kf.sdk.resources;

/**
 * 定义SDK的build常量
 */
public final class SdkConstants {

    public static final String vendorName = "kf";
    public static final String armAllName = "armAll";
    /**
     * Evaluates to "kfArmAll". Like prefix, it follows vendorName. Constant expressions are
     * inlined into callers, so callers must be recompiled after a change.
     */
    public static final String kfArmAllName = vendorName + "ArmAll";
    public static final String packageName = "com.kf.sdk.resources";
    public static final String channelTag = "hh";
    //是否DEBUG, 默认false
    public static final boolean debugEnabled = false;

    /** 比如 release debug */
    public static final String buildType = "release";

    public static final String prefix = vendorName;
}
