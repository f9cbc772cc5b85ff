/*
 * Fixed build constants for the empty-map adapter module: a release build with debug off, version
 * code 1.
 */
package com.didi.common.map.adapter.emptymapadapter;

public final class EmptyMapBuildConfig {
    /**
     * A compile-time constant false, so any if (DEBUG) branch is dropped by the compiler.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.common.map.adapter.emptymapadapter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
