/*
 * Holds JVMTI coverage settings in one process-wide object. init loads cached values from
 * JvmtiPrefs once, so settings from an earlier remote fetch apply at startup. It then registers
 * Apollo listeners that overwrite both the in-memory fields and the cache whenever the remote
 * toggle is loaded or changes. Callers read the fields directly, and the lateinit sets must not be
 * read before init.
 */
package com.didi.tools.jvmti.config

import android.content.Context
import android.text.TextUtils
import com.didi.tools.jvmti.abi.CoverageLogger
import com.didi.tools.jvmti.abi.JvmtiPrefs
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.didichuxing.apollo.sdk.observer.OnStateChangeListener
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

object ApolloConfig {
    /**
     * compareAndSet lets only the first of repeated or concurrent init calls load the cache and
     * register listeners. Later calls do nothing, so callbacks are not registered twice.
     */
    private val hasInit = AtomicBoolean(false)
    var enableJvmTi = false
    var coverageInterval = 60000L
    /**
     * Assigned in init and replaced by syncFromApollo. Reading it before init throws.
     */
    lateinit var enableFunc: Set<String>
    lateinit var disModel: Set<String>
    /**
     * Only loaded from the cache. syncFromApollo never updates it.
     */
    var buildVersion = "null"
    private const val TAG = "jvmti"
    private const val CONFIG_KEY = "jvmti_config"

    fun init(context: Context) {
        if (hasInit.compareAndSet(false, true)) {
            CoverageLogger.getInstance().info(TAG, "apolloConfig init start...")

            val sp = JvmtiPrefs.getInstance(context)

            enableJvmTi = sp.getBoolean(
                "enable_jvmti",
                false
            )

            CoverageLogger.getInstance().info(TAG, "[get sp cache]: enable_jvmti-> $enableJvmTi")

            enableFunc = sp.getStringSet(
                "enable_functions",
                emptySet()
            )

            CoverageLogger.getInstance().info(TAG, "[get sp cache]: enable_functions-> $enableFunc")

            buildVersion = sp.getString(
                "build_version",
                "null"
            )

            CoverageLogger.getInstance().info(TAG, "[get sp cache]: version_code-> $buildVersion")

            coverageInterval = sp.getLong(
                "coverage_interval",
                60000L
            )

            CoverageLogger.getInstance().info(TAG, "[get sp cache]: coverage_interval-> $coverageInterval")

            disModel = sp.getStringSet(
                "disable_phone_model",
                emptySet()
            )

            CoverageLogger.getInstance().info(TAG, "[get sp cache]: disable_phone_model-> $disModel")

            // Listeners are registered after enableFunc and disModel are assigned. This way the
            // comparisons in syncFromApollo never touch uninitialized lateinit fields.
            registerApolloListeners(context)
        }
    }

    private fun registerApolloListeners(context: Context) {
        // Both callbacks run the same sync. This covers an Apollo cache that is already loaded and
        // any later change of state.
        ApolloSdk.addCacheListener(object : OnCacheLoadedListener {
            override fun onCacheAlreadyLoaded() {
                syncFromApollo(context)
            }
        })

        ApolloSdk.addStateListener(object : OnStateChangeListener {
            override fun onStateChanged() {
                syncFromApollo(context)
            }
        })
    }

     /**
      * An enabled toggle turns the flag on and replaces the function set, model set and interval.
      * A disabled toggle only turns the flag off. Each value is written to prefs only when it
      * differs from the current field, so an unchanged config causes no writes.
      */
     private fun syncFromApollo(context :Context) {
        val toggle = ApolloSdk.getToggle(CONFIG_KEY)

        if (toggle.isEnabled()) {
             val functions = HashSet<String>()
             val models = HashSet<String>()

            // The Long default fixes the parameter type and supplies 60000 ms when the remote
            // config lacks the key.
            val coverageInterval_remote =
                toggle.getConfig().getParam(
                    "coverage_interval",
                    60000L)

            CoverageLogger.getInstance().info(TAG, "[get apollo]:coverage_interval-> $coverageInterval_remote")

            val functionString = toggle.getConfig().getParam("enable_functions", "") as String

            CoverageLogger.getInstance().info(TAG, "[get apollo]:enable_functions-> $functionString")

            // Empty pieces are dropped. For example, "a,,b," yields {a, b}, and "" yields an empty
            // set.
            functionString.split(',').forEach {
                if (!TextUtils.isEmpty(it)){
                    functions.add(it)
                }
            }

            val modelString = toggle.getConfig().getParam("disable_phone_model", "") as String

            CoverageLogger.getInstance().info(TAG, "[get apollo]:disable_phone_model-> $modelString")

            modelString.split(',').forEach {
                if (!TextUtils.isEmpty(it)){
                    models.add(it)
                }
            }

            if (!enableJvmTi){
                JvmtiPrefs.getInstance(context).putBoolean("enable_jvmti",true)
                CoverageLogger.getInstance().info(TAG, "[save sp cache]:enable_jvmTi-> ${true}")
                enableJvmTi = true
            }

            // Set equality compares contents, so the same entries in any order skip the write.
            if (functions!=enableFunc){
                JvmtiPrefs.getInstance(context).putStringSet("enable_functions",functions)
                CoverageLogger.getInstance().info(TAG, "[save sp cache]:enable_functions-> $functions")
                enableFunc = functions
            }


            if (models!=disModel){
                JvmtiPrefs.getInstance(context).putStringSet("disable_phone_model",models)
                CoverageLogger.getInstance().info(TAG, "[save sp cache]:disable_phone_model-> $models")
                disModel = models
            }

            if (coverageInterval_remote!=coverageInterval){
                JvmtiPrefs.getInstance(context).putLong("coverage_interval",coverageInterval_remote)
                CoverageLogger.getInstance().info(TAG, "[save sp cache]:coverage_interval-> $coverageInterval_remote")
                coverageInterval = coverageInterval_remote
            }

        }else{
            // Disabling leaves the function set, model blocklist and interval at their last
            // values, both in memory and in the cache.
            if (enableJvmTi){
                JvmtiPrefs.getInstance(context).putBoolean("enable_jvmti",false)

                CoverageLogger.getInstance().info(TAG, "[save sp cache]:enable_jvmTi-> ${false}")


                enableJvmTi = false
            }
        }
    }

}
