// Stand-in for the native VDR engine's callbacks (JNI): a fused fix that a test or a try injects goes to the
// registered listener while the engine runs.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {
    private static volatile FuseLocListener4Native listener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native l) {
        listener = l;
    }

    /** What the engine would call with each fused fix. */
    public static void onFuseLoc(DLocation location) {
        FuseLocListener4Native l = listener;
        if (l != null && JniUtils.isRunning()) l.onFuseLocChanged(location);
    }

    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }
}
