package com.didi.sdk.map.helper;

import java.util.Locale;

/** Settings of the map pages; the locale is the device's, as a language tag (zh-CN). */
public final class MapApolloHelper {
    private static final MapApolloHelper instance = new MapApolloHelper();

    private MapApolloHelper() {
    }

    public static MapApolloHelper getInstance() {
        return instance;
    }

    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
