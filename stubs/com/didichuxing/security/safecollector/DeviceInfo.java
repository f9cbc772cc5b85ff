// Stand-in for the safety SDK's device-info collector: the device's brand and model from android.os.Build.
package com.didichuxing.security.safecollector;

import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String brand() { return Build.BRAND; }

    public static String model() { return Build.MODEL; }

    public static String getModel() { return Build.MODEL; }
}
