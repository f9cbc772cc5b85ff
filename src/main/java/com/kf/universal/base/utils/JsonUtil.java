package com.kf.universal.base.utils;

import com.google.gson.Gson;

/** JSON parsing of the pay SDK. */
public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** The object the JSON text describes, or null when it can't be parsed. */
    public static <T> T objectFromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
