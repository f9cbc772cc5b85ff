/*
 * Reports SDK lifecycle events (init, local install, remote install, bundle load, relaunch)
 * through two channels in a fixed order. Each method builds a new attribute map and first hands it
 * to EventDispatcher, keyed by the app id, so a listener registered under that id sees it. It then
 * passes the same map object to the tracking SDK's trackEvent. Because the listener receives the
 * very map that is tracked afterwards, any change a listener makes to it is also tracked.
 */
package com.didi.mait.sdk.fouriyportm;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class MaitEventTracker {

    /**
     * The attribute keys and event names below are shared with listeners, which receive maps keyed
     * by these strings.
     */
    public static final String sdkEventName = "tech_mait_sdk";

    public static final String keyAppId = "app_id";
    public static final String keyAppVersion = "app_version";
    public static final String keyEnv = "env";
    public static final String keyUrl = "url";
    public static final String keyAssetsDir = "assets_dir";
    public static final String keyIsMandatory = "is_mandatory";
    public static final String keyIsLastAppCrash = "is_last_app_crash";
    public static final String keyErrorCode = "error_code";
    public static final String keyIsSucceed = "is_succeed";
    public static final String keyTimeCost = "time_cost";
    public static final String keyOldConfig = "old_config";
    public static final String keyCurConfig = "cur_config";

    public static final String eventInit = "tech_mait_sdk_init";
    public static final String eventLocalInstall = "tech_mait_sdk_local_install";
    public static final String eventRemoteInstall = "tech_mait_sdk_remote_install";
    public static final String eventLoad = "tech_mait_sdk_load";
    public static final String eventRelaunch = "tech_mait_sdk_relaunch";


    /**
     * Mait初始化
     */
    public static void reportInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(keyAppId, appId);
        eventMap.put(keyAppVersion, appVersion);
        // isLastAppCrash is stored as a Boolean value.
        eventMap.put(keyIsLastAppCrash, isLastAppCrash);
        EventDispatcher.dispatchEvent(appId, eventInit, eventMap);
        // 打点
        OmegaSDK.trackEvent(eventInit, eventMap);
    }

    /**
     * assets下发生的安装事件
     */
    public static void reportLocalInstall(String appId, String assetsDir, boolean isLastAppCrash, BundleConfig oldConfig, BundleConfig curConfig, int errCode, long timeCost) {
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(keyAppId, appId);
        eventMap.put(keyAssetsDir, assetsDir);
        eventMap.put(keyIsLastAppCrash, isLastAppCrash);
        eventMap.put(keyErrorCode, errCode);
        // Configs are recorded as their String.valueOf text, so a null old config appears as
        // "null". cur_config falls back to the old config when curConfig is null.
        eventMap.put(keyOldConfig, String.valueOf(oldConfig));
        eventMap.put(keyCurConfig, String.valueOf(curConfig != null ? curConfig : oldConfig));
        eventMap.put(keyTimeCost, timeCost);
        EventDispatcher.dispatchEvent(appId, eventLocalInstall, eventMap);
        // 打点
        OmegaSDK.trackEvent(eventLocalInstall, eventMap);
    }

    /**
     * 远端下发生的安装事件
     */
    public static void reportRemoteInstall(String appid, String appVersion, BundleConfig oldConfig, BundleConfig curConfig, int env, int errCode, long timeCost) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put(keyAppId, appid);
        paramsMap.put(keyAppVersion, appVersion);
        // Remote install is the only event here that records env.
        paramsMap.put(keyEnv, env);
        paramsMap.put(keyErrorCode, errCode);
        paramsMap.put(keyOldConfig, String.valueOf(oldConfig));
        paramsMap.put(keyCurConfig, String.valueOf(curConfig != null ? curConfig : oldConfig));
        // is_mandatory is read only from curConfig and is false when curConfig is null, even
        // though the cur_config text then falls back to oldConfig.
        paramsMap.put(keyIsMandatory, curConfig != null ? curConfig.isMandatory : false);
        paramsMap.put(keyTimeCost, timeCost);
        EventDispatcher.dispatchEvent(appid, eventRemoteInstall, paramsMap);
        // 打点
        OmegaSDK.trackEvent(eventRemoteInstall, paramsMap);
    }

    /**
     * 加载Bundle事件
     */
    public static void reportLoad(String appId, String url, boolean isLastAppCrash, boolean isSucceed, long timeCost) {
        // A load with a null or empty url is neither dispatched nor tracked.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(keyAppId, appId);
        eventMap.put(keyUrl, url);
        eventMap.put(keyIsLastAppCrash, isLastAppCrash);
        eventMap.put(keyIsSucceed, isSucceed);
        eventMap.put(keyTimeCost, timeCost);
        EventDispatcher.dispatchEvent(appId, eventLoad, eventMap);
        // 打点
        OmegaSDK.trackEvent(eventLoad, eventMap);
    }

    /**
     * 重启Mait事件
     */
    public static void reportRelaunch(String appId) {
        // The relaunch event carries only the app id.
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put(keyAppId, appId);
        EventDispatcher.dispatchEvent(appId, eventRelaunch, eventMap);
        // 打点
        OmegaSDK.trackEvent(eventRelaunch, eventMap);
    }

}
