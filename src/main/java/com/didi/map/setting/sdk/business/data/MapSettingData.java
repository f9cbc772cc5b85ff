package com.didi.map.setting.sdk.business.data;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A driver's map settings: named values, kept as JSON. */
public class MapSettingData {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MapSettingData() {
    }

    public MapSettingData(MapSettingData other) {
        putAll(other);
    }

    public boolean getBoolean(String key, boolean def) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public int getInt(String key, int def) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    public String getString(String key, String def) {
        Object v = values.get(key);
        return v == null ? def : String.valueOf(v);
    }

    /** Takes over every value the other settings hold. */
    public MapSettingData putAll(MapSettingData other) {
        if (other != null) values.putAll(other.values);
        return this;
    }

    public MapSettingData put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public String toJson() {
        return new JSONObject(values).toString();
    }

    /** The settings a JSON text holds; none when it is empty or unreadable. */
    public static MapSettingData fromJson(String json) {
        MapSettingData data = new MapSettingData();
        if (json == null || json.isEmpty()) return data;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                data.values.put(k, o.get(k));
            }
        } catch (Exception ignored) {
        }
        return data;
    }
}
