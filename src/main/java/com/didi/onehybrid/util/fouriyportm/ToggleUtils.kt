/*
 * Reads feature switches and experiment parameters through ApolloSdk. Each call fetches the toggle
 * by key again, and the object keeps no state of its own. Most lookups check allow() first and
 * fall back to the caller's default when the toggle is off. getApolloExperimentParam reads the
 * parameter without that check.
 */
package com.didi.onehybrid.util.fouriyportm

import com.didichuxing.apollo.sdk.ApolloSdk

object ToggleUtils {
    /**
     * Because false is passed as the default, a key the SDK cannot resolve counts as off here.
     */
    fun getStatus(key: String?): Boolean {
        return getStatus(key, false)
    }

    fun getStatus(key: String?, defaultStatus: Boolean): Boolean {
        return ApolloSdk.getToggle(key, defaultStatus).allow()
    }

    fun getApolloExperimentBoolean(
        toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int,
        exactExperimentValue: Int): Boolean {
        val apolloToggle = ApolloSdk.getToggle(toggleKey)
        if (apolloToggle.allow()) {
            // Returns true only when the toggle allows and the parameter read back as Int? equals
            // exactExperimentValue. For example, with default 0 and exact 1, a read value of 0
            // gives false, and so does an off toggle.
            val experimentValue = apolloToggle.experiment.getParam(experimentKey,
                defaultExperimentValue) as Int?
            if (experimentValue == exactExperimentValue) {
                return true
            }
        }
        return false
    }

    fun getApolloExperimentIntValue(
        toggleKey: String?, experimentKey: String?, defaultExperimentValue: Int): Int {
        val apolloToggle = ApolloSdk.getToggle(toggleKey)
        // A null or disallowed toggle returns the caller's default without touching the
        // experiment. For example, a default of 3 comes back as 3.
        return if (apolloToggle != null && apolloToggle.allow()) {
            apolloToggle.experiment.getParam(experimentKey, defaultExperimentValue)
        } else defaultExperimentValue
    }

    /**
     * When the toggle is off this returns defaultExperimentValue, as the int lookup does.
     */
    fun getApolloExperimentStringValue(
        toggleKey: String?, experimentKey: String?, defaultExperimentValue: String): String {
        val apolloToggle = ApolloSdk.getToggle(toggleKey)
        return if (apolloToggle != null && apolloToggle.allow()) {
            apolloToggle.experiment.getStringParam(experimentKey, defaultExperimentValue)
        } else defaultExperimentValue
    }

    /**
     * @param toggleKey 开关名
     * @param experimentKey 实验组名key
     * @param <T> value的类型
     * @return 实验组对应的值 当没有值时，返回你传的默认值 包括Integer、String、Boolean
     */
    fun <T> getApolloExperimentParam(toggleKey: String?, experimentKey: String?, defaultValue: T): T {
        val apolloToggle = ApolloSdk.getToggle(toggleKey)
        // Unlike the other lookups, allow() is not checked here. The experiment's value is
        // therefore read even when the toggle is off.
        return apolloToggle.experiment.getParam(experimentKey, defaultValue)
    }

    fun hitControlGroup(toggleKey: String?): Boolean {
        val apolloToggle = ApolloSdk.getToggle(toggleKey)
        // Returns true only for the group name "control_group". An off toggle, a null experiment
        // or any other group name gives false.
        if (apolloToggle != null && apolloToggle.allow() && apolloToggle.experiment != null) {
            val experimentGroupName: String? = apolloToggle.experiment.getGroupName()
            return "control_group" == experimentGroupName
        }
        return false
    }
}
