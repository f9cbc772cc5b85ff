// Stand-in for the safety SDK's device-info collector: the device's model from android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class DeviceInfoCollector {
    private DeviceInfoCollector() {
    }

    public static String getModel(Context context) { return Build.MODEL; }
}
