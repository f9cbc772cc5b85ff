// Stand-in for the native VDR engine (JNI): no sensor fusion here, it keeps its state (initialised, running).
package com.didi.flp.v3.jni;

public final class JniUtils {
    private static volatile boolean initialised;
    private static volatile boolean running;

    private JniUtils() {
    }

    public static void initWrapper(int mode, boolean debug, boolean liteSystem, boolean useGnss, int fusionVersion, boolean is84) {
        initialised = true;
    }

    public static void startVDR() {
        running = initialised;
    }

    public static void stopVDR() {
        running = false;
    }

    public static void setEphFilePath(String path) {
    }

    public static boolean isRunning() { return running; }
}
