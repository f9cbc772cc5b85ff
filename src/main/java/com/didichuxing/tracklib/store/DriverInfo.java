/*
 * Holds driver and request identity copied from a tracker context and persists the driver's
 * country and coordinate to shared preferences under per-driver keys. applyContext must run before
 * the preference methods, because those keys are built from the current driverId. saveToPrefs
 * writes encoded values, and the matches methods read them back, decode them and compare them with
 * the values in memory.
 */
package com.didichuxing.tracklib.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.IExtraInfo;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.util.KeyUtils;
import com.didichuxing.tracklib.util.TrackerUtils;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {

    private String token = null;
    private String driverId = null;
    private int bizType = -1;
    private String extraInfo;
    private String idPrefix = "";
    private String country;
    private String coordinate;
    private int dataSourceType;

    public DriverInfo() {

    }

    public void applyContext(ITrackerContext trackerContext) {
        applyContext(trackerContext, null);
    }

    public void applyContext(ITrackerContext trackerContext, IExtraInfo extraInfoBean) {
        // A null context leaves every field unchanged; country and coordinate also keep their old
        // values when the context returns null for them.
        if (trackerContext != null) {
            this.token = trackerContext.getToken();
            this.driverId = trackerContext.getDriverId();
            this.bizType = trackerContext.getBizType();
            this.dataSourceType = trackerContext.getDataSourceType();

            Country country = trackerContext.getCountry();
            if (country != null) {
                this.country = country.getValue();
            }
            GPSCoordinate coordinate = trackerContext.getGPSCoordinate();
            if (coordinate != null) {
                this.coordinate = coordinate.getValue();
            }
            // The "C" prefix is set only for the hitchhiking app source together with biz type
            // 259, and a later call never resets it to empty.
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && bizType == TrackerConstants.BizTypes.hitchhikingBizType) {
                this.idPrefix = "C";
            }
        }
        if (extraInfoBean != null) {
            this.extraInfo = extraInfoBean.getExtraInfo();
        }
    }

    public String getToken() {
        return token;
    }

    public String getPrefixedDriverId() {
        if (TextUtils.isEmpty(idPrefix)) {
            return driverId;
        }
        // Example: driverId "123" with prefix "C" gives "C123".
        return idPrefix + driverId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    public void saveToPrefs(Context context) {
        SharedPreferences.Editor editor = TrackerUtils.getPrefsEditor(context);
        // Empty values are skipped, so an earlier stored entry for that driver stays in place.
        if (!TextUtils.isEmpty(country)) {
            String keyCountry = KeyUtils.encodeKey(driverId + TrackerConstants.driverCountryKey);
            editor.putString(keyCountry, StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            String keyCoordinate = KeyUtils.encodeKey(driverId + TrackerConstants.driverCoordinateKey);
            editor.putString(keyCoordinate, StringCodec.encode(coordinate));
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failure.
        editor.apply();
    }

    private String readSavedCountry(Context context) {
        SharedPreferences savedPrefs = TrackerUtils.getPrefs(context);
        return StringCodec.decode(savedPrefs.getString(KeyUtils.encodeKey(driverId + TrackerConstants.driverCountryKey), null));
    }

    private String readSavedCoordinate(Context context) {
        SharedPreferences savedPrefs = TrackerUtils.getPrefs(context);
        return StringCodec.decode(savedPrefs.getString(KeyUtils.encodeKey(driverId + TrackerConstants.driverCoordinateKey), null));
    }

    public boolean matchesSavedCountry(Context context) {
        // TextUtils.equals counts two nulls as equal and otherwise compares the strings' contents.
        return TextUtils.equals(country, readSavedCountry(context));
    }

    public boolean matchesSavedCoordinate(Context context) {
        return TextUtils.equals(coordinate, readSavedCoordinate(context));
    }

}
