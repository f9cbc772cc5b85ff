/*
 * Null-tolerant JSONObject helpers: one turns an object into a string, the other builds a new
 * object from a source plus one extra entry.
 */
package com.didi.sdk.foundation.hybrid.web

import org.json.JSONObject
import kotlin.jvm.JvmStatic

class JsonUtil2 {

    companion object {

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }

        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            // If a put throws, such as on a non-finite number, the result is null; the extra pair
            // replaces any copied key of the same name.
            return runCatching {
                JSONObject().apply {
                    src?.keys()?.forEach {
                        put(it, src.opt(it))
                    }
                    put(extras.first, extras.second)
                }
            }.getOrNull()
        }
    }

}
