/*
 * Singleton over the "driverInfo" preferences file, built on PreferenceStore, that defines the key
 * names for driver data. Car type and role have their own getters; other keys are read through the
 * inherited typed getters. Car type is kept in memory after the first read. clearData empties both
 * the file and that cached value.
 */
package com.didi.sdk.foundation.passport.store;

import android.content.Context;

public final class DriverInfoStore extends PreferenceStore {

    // ====== KEY ======
    public static final String KEY_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_SERIAL_ID = "driver_serialid";
    public static final String KEY_CITY_ID = "driver_city_id";
    public static final String KEY_CITY_NAME = "driver_city_name";
    public static final String KEY_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String KEY_CAR_TYPE = "car_type";
    public static final String KEY_BUSINESS_ID = "driver_business_id";
    public static final String KEY_PHOTO_URL = "driver_photo_url";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_COOP_MODE = "coop_mode";
    public static final String KEY_BALANCE = "driver_balance";
    public static final String KEY_NAME = "driver_name";
    public static final String KEY_ROLE = "driver_role";

    /**
     * Created on the first getInstance call with that call's context; contexts passed on later
     * calls are ignored.
     */
    private static DriverInfoStore instance;
    /**
     * Per-instance cache, filled on first read; clearData resets it.
     */
    private String cachedCarType = null;

    /**
     * Returned by getDriverRole when KEY_ROLE has no stored value, e.g. a fresh install reads role
     * 2.
     */
    public static final int DEFAULT_ROLE = 2;
    public static final int FLAG_UNSET = 0;

    private DriverInfoStore(Context context) {
        super(context);
    }


    public static DriverInfoStore getInstance(Context context) {

        // The whole body runs under the class lock, so every call synchronizes, not only the
        // first.
        synchronized (DriverInfoStore.class) {
            if (instance == null) {
                synchronized (DriverInfoStore.class) {
                    if (instance == null) {
                        instance = new DriverInfoStore(context);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * 判断当前车类别
     */
    public String getCarType() {
        // A missing key yields "" and that is cached too. Later reads come from memory until
        // clearData sets the field back to null.
        if (cachedCarType == null) {
            cachedCarType = getString(KEY_CAR_TYPE, "");
        }
        return cachedCarType;
    }


    public int getDriverRole() {
        // Not cached, so each call reads the preference file.
        return getInt(KEY_ROLE, DEFAULT_ROLE);
    }

    /*
       清除司机数据
     */
    public void clearData() {
        // The file is cleared first and then the cache is nulled. The next getCarType therefore
        // rereads and, after the clear, caches "".
        this.clear();
        cachedCarType = null;
    }

    @Override
    protected String getSpName() {
        // Preference file name handed to PreferenceStore's constructor.
        return "driverInfo";
    }
}
