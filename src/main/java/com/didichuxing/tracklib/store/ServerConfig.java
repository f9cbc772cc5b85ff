/*
 * Holds process-wide network settings in static fields: the gateway URL, kop base value, app
 * secret and kop headers. The two apply methods copy values in from context objects; until they
 * run, the gateway URL keeps its default and the headers stay null.
 */
package com.didichuxing.tracklib.store;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class ServerConfig {

    private static String appSecret = "";
    private static String gatewayUrl = "https://secure.service.example:443/gateway?";
    public static final String pinzhiKopUrl = "https://quality.service.example:443/kop_osim/gateway?";
    private static String kopBaseUrl = "";

    public static final String defaultGatewayUrl = "https://secure.service.example:443/gateway?";

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getKopBaseUrl() {
        return kopBaseUrl;
    }

    private static void setKopBaseUrl(String kopBaseUrl) {
        if (kopBaseUrl != null) {
            ServerConfig.kopBaseUrl = kopBaseUrl;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String appSecret) {
        if (appSecret != null) {
            ServerConfig.appSecret = appSecret;
        }
    }

    private static void setGatewayUrl(String url) {
        // Null or empty URLs are ignored, so the current gateway stays in force.
        if (!TextUtils.isEmpty(url)) {
            gatewayUrl = url;
        }
    }

    private static Map<String, String> kopHeaders;

    public static Map<String, String> getKopHeaders() {
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> kopHeaders) {
        // Copies the caller's map, so later changes to it don't reach this class; the getter hands
        // out this copy itself.
        ServerConfig.kopHeaders = new HashMap<>(kopHeaders);
    }

    public static void applyTrackerContext(ITrackerContext trackerContext) {
        if (trackerContext != null) {
            // The kop base URL field is filled from the context's app key; null values leave both
            // fields as they were.
            setKopBaseUrl(trackerContext.getAppKey());
            setAppSecret(trackerContext.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext envContext) {
        if (envContext != null) {
            setGatewayUrl(envContext.getUrlKop());
            setKopHeaders(envContext.getKopHeaders());
        }
    }

}
