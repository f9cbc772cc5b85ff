/*
 * Reads remote feature toggles and their experiment parameters.
 */
package com.didi.speech.res.utils

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object SpeechConfigUtil {
    fun allow(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow()
    }

    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        var value = defaultValue
        val experiment = toggle.experiment
        // Without an experiment, defaultValue is returned unchanged.
        if (experiment != null) {
            value = experiment.getParam(key, defaultValue)
        }
        return value
    }

    fun getParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey)
        val experiment = toggle.experiment
        // No experiment yields an empty object; with one, the nested "params" object is returned,
        // or null if it is missing.
        return if (experiment == null) JSONObject() else experiment.params.optJSONObject("params")
    }
}
