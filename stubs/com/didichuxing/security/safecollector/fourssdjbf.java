// Stand-in for the safety SDK's device-info helper (obfuscated name): the device model from android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class fourssdjbf {
    private fourssdjbf() {
    }

    /** The device model. */
    public static String fouraevuumho(Context context) {
        return Build.MODEL;
    }
}
