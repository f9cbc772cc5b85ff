// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// the "extraData" of a JS error as a JSON text ("{}" when it has none).
package com.facebook.react.util;

import com.facebook.react.bridge.ReadableMap;
import org.json.JSONObject;

public final class ExceptionDataHelper {
    public static final String EXTRA_DATA_FIELD = "extraData";

    private ExceptionDataHelper() { }

    public static String getExtraDataAsJson(ReadableMap metadata) {
        if (metadata == null || !metadata.hasKey(EXTRA_DATA_FIELD) || metadata.isNull(EXTRA_DATA_FIELD)) return "{}";
        return new JSONObject(metadata.getMap(EXTRA_DATA_FIELD).toHashMap()).toString();
    }
}
