// Stand-in for the feedback SDK's floating button: nothing is drawn; it keeps whether it is set up.
package com.didichuxing.omega.sdk.uicomponents.floatingview;

public final class FloatingViewApi {
    private static volatile boolean initialized;

    private FloatingViewApi() {
    }

    public static void init() { initialized = true; }

    public static void uninit() { initialized = false; }

    public static boolean isInitialized() { return initialized; }
}
