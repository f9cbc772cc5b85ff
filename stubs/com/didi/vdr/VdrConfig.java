// Stand-in for the VDR engine's build configuration.
package com.didi.vdr;

public final class VdrConfig {
    public static boolean IS_LITE_SYSTEM = false;

    private VdrConfig() {
    }
}
