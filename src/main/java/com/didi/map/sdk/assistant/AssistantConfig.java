/*
 * Compile-time constants for the assistant module: the debug flag, version and API strings,
 * package name and server address. BASE_URL is simply the same value as SERVER_URL.
 */
package com.didi.map.sdk.assistant;

public final class AssistantConfig {

    public static final boolean DEBUG = false;

    public static final String VERSION_NAME = "0.0.511.1";

    public static final String API_VERSION = "1.0";

    public static final int VERSION_CODE = 1;

    public static final String PACKAGE_NAME = "com.didi.map.sdk.assistant";

    public static final String EMPTY = "";

    public static final String SERVER_URL = "https://poi.map.example";
    public static final String BASE_URL = SERVER_URL;
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_APP_TYPE = "driver";
}
