/*
 * Keeps a map from event name to DRNFunction for each root view tag and dispatches JSON requests
 * to those handlers. Callers register a map for a tag. invokeLocalEvent parses the request, finds
 * the tag and then the event name, and returns either the handler's JSONObject or an object with
 * errCode -1 and an errMsg naming the lookup that failed. A tag's handlers can be reached until
 * unRegisterLocalEvent removes them.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.DRNLog
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashMap

object LocalEventModule {

    /**
     * Shared by every caller of this object; registering the same tag again replaces its whole
     * map.
     */
    private val sLocalEventMap: MutableMap<Int, Map<String, DRNFunction>> = LinkedHashMap()
    private const val TAG = "LocalEvent"

    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        sLocalEventMap[rootViewTag] = functionMap
    }

    fun unRegisterLocalEvent(rootViewTag: Int) {
        sLocalEventMap.remove(rootViewTag)
    }

    @Throws(JSONException::class)
    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        DRNLog.i(TAG, "invokeLocalEvent() called with: param = $params")
        val jsonObject = JSONObject(params)
        // -1 is the default for a missing field, so a request that gives rootViewTag -1 is
        // rejected as illegal.
        val rootViewTag = jsonObject.optInt("rootViewTag", -1)
        val localEvent = jsonObject.optString("localEvent", "")
        val eventParam = jsonObject.optJSONObject("eventParam")
        val result = JSONObject()
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            result.put("errCode", -1)
            result.put("errMsg", "rootViewTag or localEvent is illegal")
            return result
        }
        val functionMap = sLocalEventMap[rootViewTag]
        if (functionMap != null) {
            val function = functionMap[localEvent]
            if (function != null) {
                val localEventResult = function.invoke(eventParam, callback)
                // A null handler result becomes an empty object, so a successful call never
                // carries an errCode.
                return localEventResult ?: JSONObject()
            } else {
                DRNLog.i(TAG, "invokeLocalEvent can not find localEvent")
                result.put("errCode", -1)
                result.put("errMsg", "can not find localEvent")
            }
            return result
        }
        DRNLog.i(TAG, "invokeLocalEvent can not find rootViewTag")
        result.put("errCode", -1)
        result.put("errMsg", "can not find rootViewTag")
        return result
    }
}
