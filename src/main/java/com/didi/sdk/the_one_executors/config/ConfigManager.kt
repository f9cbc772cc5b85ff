/*
 * Builds the executor settings from three sources: fixed defaults, a remote Apollo toggle's
 * experiment parameters, and a private SharedPreferences file. saveConfig2Sp pulls the Apollo
 * values and stores them under separate SP keys, and getConfigFromSp reads them back later. Until
 * a save has happened, reads return the same values as getDefaultConfig. Any failure in either
 * read path falls back to those defaults.
 */
package com.didi.sdk.the_one_executors.config

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.the_one_executors.util.LogUtil
import com.didichuxing.apollo.sdk.ApolloSdk

/**
 * TheOne Executor 配置
 */
internal object ConfigManager {

    // SP Key
    const val SP_CONFIG_NAME = "the_one_executors_config"
    /**
     * These SP keys differ from the Apollo parameter names, for example "io_max_size" versus
     * "ioMaxSize", so saveConfig2Sp and getConfigFromSp must change together.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    // 默认配置
    fun getDefaultConfig(): ExecutorConfig {
        // Positional order is cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime, trace,
        // cpuPriority, ioPriority, strategy, and every builder in this object uses this order.
        return ExecutorConfig(
            -1, 128, 128, 15000L,
            false, -1, -1, -1
        )
    }


    // 获取apollo配置，缺少的参数会抛出异常并回退到默认配置
    fun getConfigFromApollo(): ExecutorConfig {
        try {
            val toggle = ApolloSdk.getToggle(SP_CONFIG_NAME)
            // When the toggle is not allowed, no experiment parameter is read and the defaults are
            // returned.
            return if (toggle.allow()) {
                var expr = toggle.getExperiment()
                val cpuCoreOpt = expr.get("cpuCoreOpt", -1)
                val ioMaxSize = expr.get("ioMaxSize", 128)
                val cpuCacheSize = expr.get("cpuCacheSize", 128)
                val keepAliveTime = expr.get("keepAliveTime", 15000L)
                // 未配置时开启trace
                val trace = expr.get("trace", 1)?.let {
                    // A configured 0 turns trace off, and any other number, such as 2, turns it
                    // on.
                    it != 0
                } ?: true
                val cpuPriority = expr.get("cpuPriority", -1)
                val ioPriority = expr.get("ioPriority", -1)
                val strategy = expr.get("strategy", -1)

                ExecutorConfig(
                    cpuCoreOpt, ioMaxSize, cpuCacheSize, keepAliveTime,
                    trace, cpuPriority, ioPriority, strategy
                )
            } else {
                getDefaultConfig()
            }
        } catch (e: Exception) {
            // An exception partway through discards values already read and returns defaults for
            // every field.
            LogUtil.error("Apollo getConfig error: ${e.message}")
            return getDefaultConfig()
        }

    }

    // 获取apollo数据 存储到sp
    fun saveConfig2Sp(context: Context) {
        // A disabled toggle or an Apollo failure yields defaults, which then overwrite any
        // previously stored values.
        val config = getConfigFromApollo()
        LogUtil.info("save to sp : $config")
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit().let { editor ->
            editor.putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            editor.putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            editor.putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            editor.putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            editor.putBoolean(KEY_TRACE, config.trace)
            editor.putInt(KEY_CPU_P, config.cpuPriority)
            editor.putInt(KEY_IO_P, config.ioPriority)
            editor.putInt(KEY_STRATEGY, config.strategy)
        }.apply()

    }

    // 获取sp配置
    fun getConfigFromSp(context: Context): ExecutorConfig {
        try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // Before any save, every key is missing, so these fallbacks match getDefaultConfig,
            // for example keepAliveTime 15000.
            val config = ExecutorConfig(
                sp.getInt(KEY_CPU_CORE_OPT, -1),
                sp.getInt(KEY_IO_MAX_SIZE, 128),
                sp.getInt(KEY_CPU_CACHE_SIZE, 128),
                sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L),
                sp.getBoolean(KEY_TRACE, false),
                sp.getInt(KEY_CPU_P, -1),
                sp.getInt(KEY_IO_P, -1),
                sp.getInt(KEY_STRATEGY, -1)

            )
            LogUtil.info("readFromSp: $config")
            return config
        } catch (e: Exception) {
            LogUtil.error("getConfigSP failed ${e.message}")
            return getDefaultConfig()
        }
    }

}
