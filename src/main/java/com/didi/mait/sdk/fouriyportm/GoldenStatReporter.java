/*
 * Assembles statistics payloads for the SDK's bundle lifecycle: init, local and remote install,
 * remote download, current config, bundle load, and module download, install and cancel. Each
 * report method that does not return early copies its arguments into an attrs map, with empty
 * strings and id 0 standing in for a missing config or module. It serialises that map to JSON with
 * toJson2 and stores the string under "attrs" in a body from buildBody, which also holds package
 * name, user agent, platform and event name. The env argument is passed to helpers that return the
 * same value for any env.
 */
package com.didi.mait.sdk.fouriyportm;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GoldenStatReporter {

    /**
     * The base host shared by the referer header and the stat endpoint path.
     */
    public static final String starHost = "https://stats.example";
    public static final String baseUrl = starHost;
    public static final String trackerTag = "mait_tracker";
    public static final String trackerName = "mait_tracker";

    private static final String sdkEventName = "tech_mait_sdk";
    /**
     * These event names match those in MaitEventTracker for init, local install, remote install
     * and load, so both classes label the same stage alike.
     */
    private static final String eventInit = "tech_mait_sdk_init";
    private static final String eventRemoteDownload = "tech_mait_sdk_remote_download";
    private static final String eventRemoteInstall = "tech_mait_sdk_remote_install";
    private static final String eventLoad = "tech_mait_sdk_load";
    private static final String eventLocalInstall = "tech_mait_sdk_local_install";
    private static final String eventModuleDownload = "tech_mait_sdk_module_download";
    private static final String eventModuleInstall = "tech_mait_sdk_module_install";
    private static final String eventModuleCancelInstall = "tech_mait_sdk_module_cancel_install";
    private static final String eventCurConfig = "tech_mait_sdk_cur_config";
    /**
     * Keys of the attrs map that each report method serialises to JSON.
     */
    private static final String keyAppId = "app_id";
    private static final String keyNativeVersion = "native_version";
    private static final String keyStaticVersion = "static_version";
    private static final String keyModuleId = "module_id";
    private static final String keyModuleVersion = "module_version";
    private static final String keyModules = "modules";
    private static final String keyStatus = "status";
    /**
     * Status values for methods that derive status from a null check or a boolean instead of
     * receiving it as a parameter.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAILED = -1;

    /**
     * Top-level keys of the request body; attrs holds a JSON string, not a nested map.
     */
    private static final String keyPlatform = "ot";
    private static final String keyPackageName = "pn";
    private static final String keyUserAgent = "ua";
    private static final String keyEvent = "e";
    private static final String keyAttrs = "attrs";
    private static final String keyUrl = "url";
    /**
     * The stat endpoint is the host plus a fixed path, and statUrl returns it for any env.
     */
    private static final String statEndpoint = starHost + "/golden/stat";
    private static final String goldenStatUrl = statEndpoint;

    /**
     * Creates a new Gson on each call. If serialising throws, the empty string is returned, so the
     * body carries an empty attrs value instead of the report failing.
     */
    private static String toJson2(Object object) {
        String result = "";
        try {
            Gson gson = new Gson();
            result = gson.toJson(object);
        } catch (Exception e) {
            // ignore
        }
        return result;
    }

    private static String refererUrl(int env) {
        return starHost;
    }

    /**
     * Declares a JSON body and sets the referer to the shared host.
     */
    private static Map<String, String> buildHeaders(int env) {
        Map<String, String> result = new HashMap<>();
        result.put("Content-Type", "application/json");
        result.put("referer", refererUrl(env));
        return result;
    }

    /**
     * Returns a new HashMap on each call, so callers can add attrs and, for load, url without
     * affecting other reports. Platform is always "android" and the user agent is read from Mait
     * at call time.
     */
    private static Map<String, Object> buildBody(String eventName, int env) {
        Map<String, Object> body = new HashMap<>();
        body.put(keyPackageName, packageName(env));
        body.put(keyUserAgent, Mait.userAgent);
        body.put(keyPlatform, "android");
        body.put(keyEvent, eventName);
        return body;
    }

    /**
     * Returns the tracker name for any env value.
     */
    private static String packageName(int env) {
        String result = trackerName;

        return result;
    }

    private static String statUrl(int env) {
        String result = goldenStatUrl;

        return result;
    }

    /**
     * Joins modules as "id:version" pairs separated by commas. For example, modules (12, "1.0")
     * and (7, "2.1") build "12:1.0,7:2.1," in the loop, and the trim leaves "12:1.0,7:2.1". A null
     * config, a null module list or an empty list yields "".
     */
    public static String describeModules(BundleConfig config) {
        String result = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                result += String.valueOf(module.id);
                result += ":" + String.valueOf(module.version);
                result += ",";
            }
        }
        // Drops the trailing comma left by the loop. The emptiness check keeps substring from
        // running on "", where length minus one would be -1.
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * 初始化事件
     */
    public static void reportInit(String appId, String nativeVersion, int status, int env) {
        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        // attrs ends up as a JSON string such as {"app_id":"a","native_version":"1.0"}, with key
        // order following HashMap iteration.
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventInit, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 本地安装事件
     */
    public static void reportLocalInstall(String appId, String nativeVersion, BundleConfig oldConfig, BundleConfig localConfig, int status, int fromAppCrash, int env) {

        // Status -100 or -101 returns before anything is built.
        if (status == -100 || status == -101) {
            return;
        }

        // Prefers the local config and falls back to the old one; with both null, static_version
        // is the empty string.
        BundleConfig curConfig = (localConfig != null) ? localConfig : oldConfig;

        String downloadVersion = (curConfig != null) ? curConfig.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, downloadVersion);
        params.put(keyStatus, status);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventLocalInstall, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 远端下发请求事件
     */
    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig config, int fromAppCrash, int env) {
        // A null config gives empty static_version and modules and status -1; any non-null config
        // gives status 0.
        String downloadVersion = (config != null) ? config.version : "";
        String modules = describeModules(config);

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, downloadVersion);
        params.put(keyModules, modules);
        params.put(keyStatus, (config != null) ? STATUS_SUCCESS : STATUS_FAILED);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventRemoteDownload, env);
        request.put(keyAttrs, paramsText);
    }


    /**
     * 远端下发安装事件
     */
    public static void reportRemoteInstall(String appId, String nativeVersion, BundleConfig oldConfig, BundleConfig config, int status, int fromAppCrash, int env) {

        // Status -121 returns before anything is built.
        if (status == -121) {
            return;
        }

        // Version and module list come from the new config when present, otherwise from oldConfig.
        // The status argument is written as given.
        BundleConfig curConfig = (config != null) ? config : oldConfig;

        String downloadVersion = (curConfig != null) ? curConfig.version : "";
        String modules = describeModules(curConfig);

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, downloadVersion);
        params.put(keyModules, modules);
        params.put(keyStatus, status);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventRemoteInstall, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 当前配置事件
     */
    public static void reportCurConfig(String appId, String nativeVersion, BundleConfig config, int errCode, int env) {
        // Only app id, native version and the config's version are written; this event has no
        // status key.
        String installedVersion = (config != null) ? config.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, installedVersion);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventCurConfig, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 加载Bundle事件
     */
    public static void reportLoad(String appId, String nativeVersion, BundleConfig config, String url, BundleConfig.Module module, int errCode, int env) {
        // static_version comes from the whole config while module_version is the module's own
        // version. A null module gives id 0, an empty version and status -1.
        String moduleVersion = (config != null) ? config.version : "";
        long moduleId = (module != null) ? module.id : 0;
        String dependVersion = (module != null) ? module.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, moduleVersion);
        params.put(keyModuleId, moduleId);
        params.put(keyModuleVersion, dependVersion);
        params.put(keyStatus, (module != null) ? STATUS_SUCCESS : STATUS_FAILED);

        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventLoad, env);
        // Load is the only event that puts url at the top level of the body, next to attrs rather
        // than inside it.
        request.put(keyUrl, url);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 分包安装事件
     */
    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig config, BundleConfig.Module module, int status, int fromAppCrash, int env) {
        // Uses the same null defaults as reportLoad, but status is passed through from the caller
        // rather than derived.
        String moduleVersion = (config != null) ? config.version : "";
        long moduleId = (module != null) ? module.id : 0;
        String dependVersion = (module != null) ? module.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, moduleVersion);
        params.put(keyModuleId, moduleId);
        params.put(keyModuleVersion, dependVersion);
        params.put(keyStatus, status);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventModuleInstall, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 分包下载事件
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean isSuccess, int fromAppCrash, int env) {
        // The static version arrives as a string instead of being read from a config; isSuccess
        // true gives status 0 and false gives -1.
        String moduleVersion = staticVersion;
        long moduleId = (module != null) ? module.id : 0;
        String dependVersion = (module != null) ? module.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, moduleVersion);
        params.put(keyModuleId, moduleId);
        params.put(keyModuleVersion, dependVersion);
        params.put(keyStatus, (isSuccess ? STATUS_SUCCESS : STATUS_FAILED));
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventModuleDownload, env);
        request.put(keyAttrs, paramsText);
    }

    /**
     * 分包取消安装事件
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion, BundleConfig config, BundleConfig.Module module, int fromAppCrash, int env) {
        // Cancel attrs match module install except that no status key is written.
        String moduleVersion = (config != null) ? config.version : "";
        long moduleId = (module != null) ? module.id : 0;
        String dependVersion = (module != null) ? module.version : "";

        Map<String, Object> params = new HashMap<>();
        params.put(keyAppId, appId);
        params.put(keyNativeVersion, nativeVersion);
        params.put(keyStaticVersion, moduleVersion);
        params.put(keyModuleId, moduleId);
        params.put(keyModuleVersion, dependVersion);
        String paramsText = toJson2(params);

        Map<String, Object> request = buildBody(eventModuleCancelInstall, env);
        request.put(keyAttrs, paramsText);
    }
}
