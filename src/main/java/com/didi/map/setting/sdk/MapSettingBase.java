package com.didi.map.setting.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pages.MapSettingPages;
import com.didi.map.setting.sdk.storage.MapSettingStore;

import java.util.Locale;

/**
 * The settings store's common part: the driver's settings of one setting type, kept as JSON in
 * SharedPreferences over the defaults (sound, traffic and auto navigation on, everything else off).
 */
public abstract class MapSettingBase implements MapSettingStore {
    protected Context context;
    protected ExtraInfoStore extraInfoStore;
    protected MapSettingPages pages;
    protected MapSettingDriverInfo driverInfo;
    private MapSettingData cache;
    private MapSettingData defaults;

    private SharedPreferences prefs() {
        return context.getSharedPreferences("map_setting_" + getSettingType(), Context.MODE_PRIVATE);
    }

    public int getSettingType() {
        return extraInfoStore == null ? 0 : extraInfoStore.getSettingType();
    }

    @Override public MapSettingDriverInfo getDriverInfo() { return driverInfo; }

    /** Tells the settings pages that the settings or the driver changed. */
    public void notifyChange() {
        if (pages != null) pages.notifyChanged();
    }

    @Override
    public MapSettingData getDefaultSettings() {
        if (defaults == null) {
            defaults = new MapSettingData().put("sound", true).put("traffic", true).put("auto_navigation", true);
        }
        return defaults;
    }

    @Override public void setDefaultSettings(MapSettingData newData) { defaults = new MapSettingData(newData); }

    @Override
    public MapSettingData getSettingData() {
        if (cache == null) {
            cache = new MapSettingData(getDefaultSettings()).putAll(MapSettingData.fromJson(prefs().getString("data", "")));
        }
        return cache;
    }

    @Override public MapSettingData getSettingCache() { return cache; }

    @Override
    public void saveSettingData(MapSettingData newData) {
        cache = new MapSettingData(newData);
        prefs().edit().putString("data", cache.toJson()).apply();
    }

    @Override
    public void applySettingData(MapSettingData newData) {
        saveSettingData(new MapSettingData(getSettingData()).putAll(newData));
        notifyChange();
    }

    private void set(String key, Object value) {
        saveSettingData(new MapSettingData(getSettingData()).put(key, value));
    }

    private boolean is(String key) { return getSettingData().getBoolean(key, false); }

    @Override public void resetSettings() { saveSettingData(getDefaultSettings()); notifyChange(); }

    @Override public void clearCache() { cache = null; }

    @Override public void setPageListener(MapSettingPages.PageListener listener) { if (pages != null) pages.setPageListener(listener); }

    @Override public String getAppVersion() { return driverInfo == null ? "" : driverInfo.getAppVersion(); }

    @Override public String getUserToken() { return driverInfo == null ? "" : driverInfo.getToken(); }

    @Override public String getLanguage() { return Locale.getDefault().toLanguageTag(); }

    @Override public boolean isOptionEnabled(int mode) { return is("option_" + mode); }

    @Override public int getSortOrder() { return getSettingData().getInt("sort_order", 0); }

    @Override public int getDisplayMode() { return getSettingData().getInt("display_mode", 0); }

    @Override public boolean isExtraEnabled() { return is("extra"); }

    @Override public boolean isAutoNavigation(boolean isDefaultEnable) { return getSettingData().getBoolean("auto_navigation", isDefaultEnable); }

    @Override public boolean isModeEnabled(int modeId) { return is("mode_" + modeId); }

    @Override public boolean updateFlag(boolean enable) { set("flag", enable); return enable; }

    @Override public boolean updateDriverMode(boolean enable) { set("driver_mode", enable); return enable; }

    @Override public boolean updateDefaultFlag(boolean enable) { set("default_flag", enable); return enable; }

    @Override public boolean isDefaultMode(int id) { return getSettingData().getInt("default_mode", 0) == id; }

    @Override public void setAutoSwitch(boolean autoSwitch) { set("auto_switch", autoSwitch); }

    @Override public void setAutoRefresh(boolean enable) { set("auto_refresh", enable); }

    @Override public int getLayerType() { return getSettingData().getInt("layer_type", 0); }

    @Override public int getRefreshInterval() { return getSettingData().getInt("refresh_interval", 0); }

    @Override public boolean isRouteEnabled() { return is("route"); }

    @Override public boolean isCompassOn() { return is("compass"); }

    @Override public boolean isRestrictionOn() { return is("restriction"); }

    @Override public boolean isHighwayAvoided() { return is("avoid_highway"); }

    @Override public boolean isTollAvoided() { return is("avoid_toll"); }

    @Override public void setTollAvoided(boolean enable) { set("avoid_toll", enable); }

    @Override public boolean isTollRoadOn() { return is("toll_road"); }

    @Override public boolean isSpeedLimitShown() { return is("speed_limit"); }

    @Override public boolean isTrafficOn() { return is("traffic"); }

    @Override public boolean isShowTraffic() { return is("traffic"); }

    @Override public boolean isSatelliteOn() { return is("satellite"); }

    @Override public boolean isNightMode() { return is("night"); }

    @Override public void setNightMode(boolean isNight) { set("night", isNight); }

    @Override public boolean isLocationShared() { return is("location_shared"); }

    @Override public boolean isNavigationOn() { return is("navigation"); }

    @Override public int getRouteType() { return getSettingData().getInt("route_type", 0); }

    @Override public boolean isVoiceBroadcast() { return is("sound"); }

    @Override public boolean isVehicleMode() { return is("vehicle_mode"); }

    @Override public boolean isSoundEnabled() { return is("sound"); }

    @Override public void setSoundEnabled(boolean enable) { set("sound", enable); }

    @Override public void setLicensePlate(String licensePlate) { set("license_plate", licensePlate); }

    @Override public void setCityCode(String cityId) { set("city_code", cityId); }

    @Override public void setDebugMode(boolean enable) { set("debug", enable); }

    @Override public boolean isDriverTypeSupported(int index) { return extraInfoStore != null && extraInfoStore.hasOption(index); }

    @Override public void setLocationEnabled(boolean isLocationOpen) { set("location", isLocationOpen); }

    @Override public boolean isLocationEnabled() { return is("location"); }

    @Override public boolean hasOption(int id) { return extraInfoStore != null && extraInfoStore.hasOption(id); }

    @Override public String getOptionValue(String name) { return getSettingData().getString(name, ""); }
}
