// Stand-in for the remote-config (toggle) SDK: a toggle's parameters (its "params" object).
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class Experiment {
    private final JSONObject params;
    private final String groupName;

    public Experiment(JSONObject params, String groupName) {
        this.params = params == null ? new JSONObject() : params;
        this.groupName = groupName == null ? "" : groupName;
    }

    public JSONObject getParams() { return params; }

    public String getGroupName() { return groupName; }

    public String getHitGroup() { return groupName; }

    /** The parameter under key, or def when it is missing or of another type than def. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T def) {
        Object v = params.opt(key);
        if (v == null || v == JSONObject.NULL) return def;
        if (def == null) return (T) v;
        if (def instanceof Integer && v instanceof Number) return (T) Integer.valueOf(((Number) v).intValue());
        if (def instanceof Long && v instanceof Number) return (T) Long.valueOf(((Number) v).longValue());
        if (def instanceof Double && v instanceof Number) return (T) Double.valueOf(((Number) v).doubleValue());
        if (def instanceof Float && v instanceof Number) return (T) Float.valueOf(((Number) v).floatValue());
        if (def instanceof String) return (T) String.valueOf(v);
        return def.getClass().isInstance(v) ? (T) v : def;
    }

    public <T> T get(String key, T def) { return getParam(key, def); }

    /** getParam under its obfuscated name. */
    public Object fourzmyuyx(String key, Object def) { return getParam(key, def); }

    public int getInt(String key, int def) { return getParam(key, def); }

    public int getValue(String key, int def) { return getParam(key, def); }

    public String getString(String key, String def) { return getParam(key, def); }

    public String getStringParam(String key, String def) { return getParam(key, def); }
}
