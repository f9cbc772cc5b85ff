/*
 * Contract for reading and saving a user's map settings: fetch, upload a MapSettingData, or submit
 * page settings. Each call takes an ExtraInfoStore and the driver's identity.
 */
package com.didi.map.setting.sdk.business.pages;

import com.didi.map.setting.sdk.ExtraInfoStore;
import com.didi.map.setting.sdk.business.MapSettingDriverInfo;
import com.didi.map.setting.sdk.business.data.MapSettingData;

public interface MapSettingApi {

    /**
     * 拉取用户配置
     *
     */
    void fetchSetting(ExtraInfoStore store, MapSettingDriverInfo userInfo);

    /**
     * 上传用户配置信息
     *
     */
    void uploadSetting(ExtraInfoStore store, MapSettingDriverInfo userInfo, MapSettingData settings);

    /**
     * Like uploadSetting, but takes MapSettingPages.PageSettings instead of MapSettingData.
     */
    void submitSetting(ExtraInfoStore store, MapSettingDriverInfo userInfo, MapSettingPages.PageSettings pageSettings);

}
