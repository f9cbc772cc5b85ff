package com.didi.sdk.business.api;

import android.os.Build;

/** The device's identity. */
public final class DeviceInfoService {
    private static final DeviceInfoService instance = new DeviceInfoService();

    private DeviceInfoService() {
    }

    public static DeviceInfoService getInstance() { return instance; }

    public String getModel() { return Build.MODEL; }
}
