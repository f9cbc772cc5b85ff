/*
 * Mutable holder for a driver's identity, passed as userInfo to the MapSettingApi calls.
 * setDriverInfo fills it all at once and getters read it back. isInvalid decides whether it can be
 * used, and toString prints only part of it.
 */
package com.didi.map.setting.sdk.business;

import android.text.TextUtils;

public class MapSettingDriverInfo {

    private String driverId;
    private int bizType;
    private String cityId;
    private String token;
    private int businessId;
    private String appVersion;

    /**
     * Overwrites all six fields together; with no single-field setters, changing one value means
     * passing every value again.
     */
    public void setDriverInfo(String driverId, int bizType, String cityId, String token, int businessId, String appVersion) {
        this.driverId = driverId;
        this.bizType = bizType;
        this.cityId = cityId;
        this.token = token;
        this.businessId = businessId;
        this.appVersion = appVersion;
    }

    public String getDriverId() {
        return driverId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCityId() {
        return cityId;
    }

    public String getToken() {
        return token;
    }


    public int getBusinessId() {
        return businessId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Leaves out cityId and token, so the token does not appear in this string.
     */
    @Override
    public String toString() {
        return "MapSettingDriverInfo{" +
                "driverID='" + driverId + '\'' +
                ", bizType=" + bizType +
                ", businessID=" + businessId+
                ", appVersion='" + appVersion + '\'' +
                '}';
    }

    /**
     * A missing driverId always makes it invalid. Example: driverId "d1" with an empty token is
     * invalid when bizType is 30023 but valid for any other bizType.
     */
    public boolean isInvalid() {
        // 该业务类型还需要 token
        if (bizType == 30023) {
            return TextUtils.isEmpty(driverId) || TextUtils.isEmpty(token);
        }
        return TextUtils.isEmpty(driverId);
    }
}
