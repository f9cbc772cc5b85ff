/*
 * Parcelable pair of strings, appId and appKey, with getters and setters. writeToParcel writes
 * appId and then appKey, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable {
    public static final Creator CREATOR = new AppIdCreator();
    /**
     * Every constructor overwrites these empty defaults, so a null that is passed in, or read back
     * from the Parcel, stays null.
     */
    String appId = "";
    String appKey = "";

    public AppID(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public AppID(Parcel parcel) {
        this.appId = parcel.readString();
        this.appKey = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.appId);
        parcel.writeString(this.appKey);
    }
}
