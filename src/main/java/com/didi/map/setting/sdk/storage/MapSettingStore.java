/*
 * Declares the settings contract that MapSettingManager implements: readers for map, route,
 * display and voice flags, setters for driver, city, plate and mode values, and methods that save,
 * reset, apply and cache MapSettingData. The notes below describe how MapSettingManager behaves
 * where it supplies the method itself. Behaviour of the other methods depends on the implementing
 * class.
 */
package com.didi.map.setting.sdk.storage;

import android.content.Context;

import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.didi.map.setting.sdk.business.pages.MapSettingPages;

public interface MapSettingStore {
    /**
     * Pairs with isSoundEnabled, the flag that FeatureSwitchImpl reads to answer its on/off query.
     */
    void setSoundEnabled(boolean enable);

    MapSettingData getSettingData();

    String getAppVersion();

    /**
     * MapSettingManager returns 0 when it has no extra-info store.
     */
    int getVersionCode();

    String getLanguage();

    boolean isOptionEnabled(int mode);

    int getSortOrder();

    int getDisplayMode();

    boolean isExtraEnabled();
    
    /**
     * In MapSettingManager a null context is ignored, mode 1 opens the selected-options page and
     * any other mode opens the navigation home page.
     */
    void openSettingPage(Context context, int mode);

    /**
     * 查询当前是否设置了自动化导航
     *
     * @return true:开启 false:关闭
     */
    boolean isAutoNavigation(boolean isDefaultEnable);

    /**
     * 查询是否启用支持该性能模式
     *
     * @return true:开启 false:关闭
     */
    boolean isModeEnabled(int modeId);

    /**
     * 判读是否支持该性车辆模式
     */
    boolean isCarTypeSupported(int id);


    /**
     * 切换模式
     *
     * @param enable：模式开关
     */
    boolean updateFlag(boolean enable);

    /**
     * 获取当前选中的模式
     */
    public int getMapMode();

    /**
     * 判断当前选择的模式是否是目标模式
     *
     * @param id (模式id)
     */
    public boolean isLocationMode(int id);

    /**
     * 获取缓存对象
     */
    public MapSettingData getSettingCache();


    /**
     * 设置当前地图模式
     *
     * @param enable：模式开关
     */
    boolean updateDriverMode(boolean enable);

    String getUserToken();

    void setAutoSwitch(boolean autoSwitch);

    /**
     * 保持当前最新的配置属性
     */
    void saveSettingData(MapSettingData newData);

    /**
     * 获取用户保存的配置属性
     */
    MapSettingData getDefaultSettings();

    /**
     * 保持用户初始/重置的配置属性
     */
    void setDefaultSettings(MapSettingData newData);

    /**
     * 判读是否为用户的默认使用模式
     */
    boolean isDefaultMode(int id);

    /**
     * 更新用户的默认使用模式
     *
     * @param enable：模式开关
     */
    boolean updateDefaultFlag(boolean enable);

    /*获取地图类型*/
    int getLayerType();

    int getRefreshInterval();

    void resetSettings();

    void applySettingData(MapSettingData newData);

    MapSettingDriverInfo getDriverInfo();

    /**
     * 清除缓存数据
     */
    void clearCache();

    void setPageListener(MapSettingPages.PageListener onClickListener);

    void setAutoRefresh(boolean enable);

    boolean isRouteEnabled();

    boolean isCompassOn();

    boolean isRestrictionOn();

    boolean isHighwayAvoided();

    boolean isTollAvoided();

    boolean isTollRoadOn();

    boolean isSpeedLimitShown();

    boolean isTrafficOn();

    boolean isSatelliteOn();

    boolean isNightMode();

    boolean isShowTraffic();

    boolean isLocationShared();

    boolean isNavigationOn();

    int getRouteType();

    boolean isVoiceBroadcast();

    boolean isVehicleMode();

    boolean isSoundEnabled();

    /**
     * MapSettingManager turns null phone, token or appVersion into empty strings, passes cityId on
     * as text and keeps the business id the current driver info already holds.
     */
    void setDriverInfo(String driverId, int cityId, String phone, String token, int bizId, String appVersion);

    void setLicensePlate(String licensePlate);

    void setCityCode(String cityId);

    void setDebugMode(boolean enable);

    void setNightMode(boolean isNight);

    void setTollAvoided(boolean enable);

    boolean isDriverTypeSupported(int index);

    void setLocationEnabled(boolean isLocationOpen);

    boolean isLocationEnabled();

    boolean hasOption(int id);

    String getOptionValue(String name);

}
