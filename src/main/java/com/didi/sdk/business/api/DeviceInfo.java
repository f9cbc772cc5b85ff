package com.didi.sdk.business.api;

import android.provider.Settings;

/** The device's identity as the app's requests send it. */
public final class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo instance() { return instance; }

    /** The Android id of this device. */
    public String deviceId() {
        String id = Settings.Secure.getString(ContextProviderService.getInstance().getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
