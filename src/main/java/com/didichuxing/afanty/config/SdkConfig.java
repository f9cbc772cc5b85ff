/*
 * Holds global SDK settings in static fields: locale name constants, a publicly assignable
 * language provider and an extras map. setExtras always clears the map before copying, so a null
 * or empty argument leaves it empty. getExtras returns that same live map, so a caller's edits
 * change the shared state.
 */
package com.didichuxing.afanty.config;

import java.util.HashMap;
import java.util.Map;

public class SdkConfig {

    public final static String ZH_CN_LOCALE = "zh-CN";

    public final static String ZH_TW_LOCALE = "zh-TW";

    public final static String ZH_HK_LOCALE = "zh-HK";

    public final static String EN_US_LOCALE = "en-US";

    public final static String PORTUGAL = "portugal";

    public static LanguageProvider languageProvider;

    private static Map<String, Object> extras = new HashMap<>();

    public static void setExtras(Map<String, Object> map) {
        extras.clear();
        if (map == null || map.isEmpty()) {
            return;
        }
        extras.putAll(map);
    }

    public static Map<String, Object> getExtras() {
        return extras;
    }

    public interface LanguageProvider {
        String getLanguage();
    }

}
