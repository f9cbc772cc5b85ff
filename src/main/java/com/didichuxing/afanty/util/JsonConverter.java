/*
 * Converts nested maps and lists into org.json objects and serializes them, with private helpers
 * for the reverse direction. toJson hands the map to mapToJsonObject, which recurses through
 * listToJsonArray for nested collections. Only strings, the four boxed number types, maps and
 * lists are carried over, so booleans, nulls and other types are silently left out.
 */
package com.didichuxing.afanty.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {
    /**
     * Returns "" for a null map, "{}" for an empty one, and "" whenever conversion throws
     * anything, including a StackOverflowError from a map that contains itself.
     */
    public static String toJson(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        try {
            return mapToJsonObject(map).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static JSONObject mapToJsonObject(Map<String, Object> map) {
        JSONObject ret = new JSONObject();
        for (String key : map.keySet()) {
            // Each key is guarded on its own, so a failing put, such as a Double NaN that
            // JSONObject rejects, drops only that key. A failure while converting a nested list
            // also lands here and drops the whole key holding that list.
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    ret.put(key, value);
                } else if (value instanceof Integer) {
                    ret.put(key, value);
                } else if (value instanceof Long) {
                    ret.put(key, value);
                } else if (value instanceof Float) {
                    ret.put(key, value);
                } else if (value instanceof Double) {
                    ret.put(key, value);
                } else if (value instanceof Map) {
                    ret.put(key, mapToJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    ret.put(key, listToJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * Has no per-element guard, so an exception from any nested element propagates to the caller
     * instead of skipping just that element.
     */
    private static JSONArray listToJsonArray(List<Object> list) {
        JSONArray ret = new JSONArray();
        for (Object o : list) {
            if (o instanceof String) {
                ret.put(o);
            } else if (o instanceof Integer) {
                ret.put(o);
            } else if (o instanceof Long) {
                ret.put(o);
            } else if (o instanceof Float) {
                ret.put(o);
            } else if (o instanceof Double) {
                ret.put(o);
            } else if (o instanceof Map) {
                ret.put(mapToJsonObject((Map<String, Object>) o));
            } else if (o instanceof List) {
                ret.put(listToJsonArray((List<Object>) o));
            }
        }
        return ret;
    }

    /**
     * Mirrors mapToJsonObject in reverse with the same type filter. JSONObject.NULL and Boolean
     * values match no branch and are omitted, and a key whose read throws is skipped.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            try {
                String key = it.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonObjectToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * Walks by index into a LinkedList, so order is kept. Unsupported elements are left out rather
     * than stored as placeholders, which shifts later elements down.
     */
    private static List<Object> jsonArrayToList(JSONArray jsonArray) {
        List<Object> list = new LinkedList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            try {
                Object o = jsonArray.get(i);

                if (o instanceof String) {
                    list.add(o);
                } else if (o instanceof Integer) {
                    list.add(o);
                } else if (o instanceof Long) {
                    list.add(o);
                } else if (o instanceof Float) {
                    list.add(o);
                } else if (o instanceof Double) {
                    list.add(o);
                } else if (o instanceof JSONObject) {
                    list.add(jsonObjectToMap((JSONObject) o));
                } else if (o instanceof JSONArray) {
                    list.add(jsonArrayToList((JSONArray) o));
                }

            } catch (Exception e) {
            }
        }
        return list;
    }
}
