package com.didi.sdk.foundation.drn.net

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** JSON text to bridge maps. */
object DRNJsonParser {
    /** A JSONObject or JSONArray; other text throws. */
    @JvmStatic
    fun parse(text: String): Any = when (val value = JSONTokener(text).nextValue()) {
        is JSONObject, is JSONArray -> value
        else -> throw IllegalArgumentException("not a JSON object or array")
    }

    /** A JSON object as a map; an array becomes {"list": [...]}. */
    @JvmStatic
    fun toWritableMap(json: Any): WritableMap = when (json) {
        is JSONObject -> Arguments.createMap().also { map ->
            json.keys().forEach { key -> put(map, key, json.opt(key)) }
        }
        is JSONArray -> Arguments.createMap().also { it.putArray("list", toArray(json)) }
        else -> throw IllegalArgumentException("not JSON: $json")
    }

    private fun toArray(json: JSONArray): WritableArray = Arguments.createArray().also { array ->
        for (i in 0 until json.length()) {
            when (val v = json.opt(i)) {
                is JSONObject -> array.pushMap(toWritableMap(v))
                is JSONArray -> array.pushArray(toArray(v))
                is Boolean -> array.pushBoolean(v)
                is Int -> array.pushInt(v)
                is Number -> array.pushDouble(v.toDouble())
                JSONObject.NULL, null -> array.pushString(null)
                else -> array.pushString(v.toString())
            }
        }
    }

    private fun put(map: WritableMap, key: String, value: Any?) {
        when (value) {
            is JSONObject -> map.putMap(key, toWritableMap(value))
            is JSONArray -> map.putArray(key, toArray(value))
            is Boolean -> map.putBoolean(key, value)
            is Int -> map.putInt(key, value)
            is Number -> map.putDouble(key, value.toDouble())
            JSONObject.NULL, null -> map.putNull(key)
            else -> map.putString(key, value.toString())
        }
    }
}
