/*
 * Decides from remote toggles whether hooking features may run on this device. Each check reads
 * one named toggle from ApolloSdk and returns false when it is off. It then reads a
 * comma-separated model list from the toggle's experiment parameters and compares it with
 * DeviceInfo.getModel(). getIsAllow treats the list as an allow list; the other two checks treat
 * it as a deny list.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.security.safecollector.DeviceInfo
import kotlin.jvm.JvmStatic

class ApolloUtils {

    companion object {
        /**
         * black_models and white_models are experiment parameter names; black_models is read by
         * both deny-list checks, and white_models only by getIsAllow.
         */
        private const val black_models = "black_models"
        private const val thread_suspend_abort_hook = "thread_suspend_abort_hook"
        private const val white_models = "white_models"
        /**
         * The three toggle names; each check reads exactly one of them.
         */
        private const val hook_io_thread_count = "hook_io_thread_count"
        private const val hook_io_thread_count_check = "hook_io_thread_count_check"

        // Allowed when the toggle is on and the white list is empty or contains this device model
        @JvmStatic
        fun getIsAllow(): Boolean {
            val apolloToggle = ApolloSdk.getToggle(hook_io_thread_count, false)
            if (!apolloToggle.allow()) {
                return false
            }
            // With the empty-string default, a missing parameter lets every model through, as the
            // next check shows.
            val whiteModels = apolloToggle.getExperiment().getParam(white_models, "") as String
            if (TextUtils.isEmpty(whiteModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            // Entries are trimmed and blanks are skipped, so "A1, ,B2" yields A1 and B2; matching
            // is exact and case-sensitive, so the entry "a1" would not match model A1.
            val split = whiteModels.split(",")
            for (item in split) {
                val temp = item.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return true
                    }
                }
            }
            // A non-empty list that names no matching model denies the device.
            return false
        }

        // Allowed when the toggle is on and this device model is not in the black list
        @JvmStatic
        fun getThreadSuspendAbortHookAllow(): Boolean {
            val apolloToggle = ApolloSdk.getToggle(thread_suspend_abort_hook, false)
            if (!apolloToggle.allow()) {
                return false
            }
            // An empty or missing deny list allows every model once the toggle is on.
            val blackModels = apolloToggle.getExperiment().getParam(black_models, "") as String
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            val split = blackModels.split(",")
            for (item in split) {
                val temp = item.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return false
                    }
                }
            }
            // Reached only when no entry matched, so the model is not blocked.
            return true
        }

        // Allowed when the toggle is on and this device model is not in the black list
        @JvmStatic
        fun getIsAllowCheck(): Boolean {
            val apolloToggle = ApolloSdk.getToggle(hook_io_thread_count_check, false)
            if (!apolloToggle.allow()) {
                return false
            }
            // This reads the same black_models parameter name as getThreadSuspendAbortHookAllow,
            // but from this toggle's own experiment rather than that one's.
            val blackModels = apolloToggle.getExperiment().getParam(black_models, "") as String
            if (TextUtils.isEmpty(blackModels)) {
                return true
            }
            val model = DeviceInfo.getModel()
            val split = blackModels.split(",")
            for (item in split) {
                val temp = item.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
