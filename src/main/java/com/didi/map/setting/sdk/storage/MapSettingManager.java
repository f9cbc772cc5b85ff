/*
 * Exposes the map settings to callers, built on a MapSettingBase that holds an extra-info store
 * and the settings pages for one setting type. Queries for version, car type and map mode go to
 * the extra-info store and return 0 or false when it is absent. setDriverInfo fills in driver
 * details and then calls notifyChange, and openSettingPage starts one of two setting activities
 * for the same setting type.
 */
package com.didi.map.setting.sdk.storage;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.ExtraInfoStore;
import com.didi.map.setting.sdk.MapSettingBase;
import com.didi.map.setting.sdk.MapSettingNavigationActivity;
import com.didi.map.setting.sdk.MapSettingSelectedActivity;
import com.didi.map.setting.sdk.SdkLog;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.pages.MapSettingPages;

/**
 * 配置管理器
 * 暴露给外部的配置数据工具类
 */
public class MapSettingManager extends MapSettingBase implements MapSettingStore {
  private static final String STORAGE_TAG = "ExtraStorage";

  private int settingType;

  /**
   * Keeps the application context instead of the passed one, so this long-lived object does not
   * hold on to an Activity. The same context and setting type go to both the extra-info store and
   * the pages.
   */
  public MapSettingManager(Context context, int settingType) {
    this.context = context.getApplicationContext();
    this.settingType = settingType;
    this.extraInfoStore = new ExtraInfoStore(this.context, settingType);
    this.pages = new MapSettingPages(this.context, settingType, true);
  }


  /**
   * Equality and hash use only code and ignore type, so keys with code 3 and types 1 and 2 count
   * as the same key in a HashMap.
   */
  public static class ModeKey {
    public int code;
    public int type;

    @Override
    public boolean equals(Object object) {
      return object != null && (object instanceof ModeKey) && ((ModeKey) object).code == code;
    }

    @Override
    public int hashCode() {
      return code;
    }
  }

  public void setBusinessListener(MapSettingDriverInfo driverInfo) {
    this.driverInfo = driverInfo;
  }

  @Override
  public void openSettingPage(Context context, int id) {
    if (context == null) return;
    // Id 1 opens the selected-options page and any other id opens the navigation home page. The
    // context is cast to FragmentActivity, so any other kind of Context throws ClassCastException.
    switch (id) {
      default:
        MapSettingNavigationActivity.start((FragmentActivity) context, "home", true, settingType, false);
        break;
      case 1:
        MapSettingSelectedActivity.start((FragmentActivity) context, true, "home", true, settingType);
        break;

    }
  }

  @Override
  public int getVersionCode() {
    return extraInfoStore != null ? extraInfoStore.getVersionCode() : 0;
  }


  @Override
  public boolean isCarTypeSupported(int id) {
    return extraInfoStore != null && extraInfoStore.hasOption(id);
  }

  @Override
  public int getMapMode() {
    return extraInfoStore != null ? extraInfoStore.getMapMode(getSettingType()) : 0;
  }

  @Override
  public boolean isLocationMode(int id) {
    return extraInfoStore != null && extraInfoStore.isModeMatched(id, getSettingType());
  }


  @Override
  public void setDriverInfo(String driverId, int cityId, String phone, String token, int bizType, String appVersion) {
    // Null phone, token or appVersion are logged and replaced with empty strings.
    if (phone == null) {
      SdkLog.log(STORAGE_TAG, "addExtraDriverInfo phone == null");
      phone = "";
    }

    if (token == null) {
      SdkLog.log(STORAGE_TAG, "addExtraDriverInfo token == null");
      token = "";
    }

    if (appVersion == null) {
      SdkLog.log(STORAGE_TAG, "addExtraDriverInfo appVersion == null");
      appVersion = "";
    }

    // Reuses the driver info already held, if there is one, so the business id it carries is kept
    // when the new values are written.
    MapSettingDriverInfo mapDriverInfo = getDriverInfo();
    if (mapDriverInfo == null) {
      mapDriverInfo = new MapSettingDriverInfo();
    }
    mapDriverInfo.setDriverInfo(driverId, bizType, String.valueOf(cityId), token, mapDriverInfo.getBusinessId(), appVersion);
    setBusinessListener(mapDriverInfo);

    // Runs last, so anything notifyChange reads already sees the updated driver info.
    notifyChange();
  }
}
