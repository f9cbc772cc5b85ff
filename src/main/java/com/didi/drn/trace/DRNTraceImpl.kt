/*
 * Implements ITrace on top of two SDKs: events go to OmegaSDK.trackEvent, and switch and
 * experiment queries read ApolloSdk toggles. Each experiment query needs the toggle to exist, be
 * allowed and have an experiment attached; otherwise it returns the caller's default, or an empty
 * group name.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DRNTraceImpl : ITrace {
    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        return ApolloSdk.getToggle(key, defaultStatus).allow()
    }

    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int {
        var finalValue = defaultExperimentValue

        // Example: a null toggle, a disallowed toggle or one with no experiment returns
        // defaultExperimentValue unchanged; getParam is called only when all three checks pass.
        val toggle = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            val experiment = toggle.experiment
            if (experiment != null) finalValue = experiment.getParam(paramKey, defaultExperimentValue) as Int
        }

        return finalValue;
    }

    override fun getApolloExperimentStringValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: String
    ): String {
        var finalValue = defaultExperimentValue

        val toggle = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            val experiment = toggle.experiment
            if (experiment != null) finalValue = experiment.getParam(paramKey, defaultExperimentValue) as String
        }

        return finalValue;
    }

    /**
     * 查询命中的分组
     */
    override fun hitGroup(toggleKey: String): String {
        // Stays empty when the toggle is missing, is not allowed or has no experiment.
        var group = ""

        val toggle = ApolloSdk.getToggle(toggleKey)
        if (toggle != null && toggle.allow()) {
            if (toggle.experiment != null) {
                val experiment = toggle.experiment
                group = experiment.hitGroup
            }
        }

        return group
    }
}
