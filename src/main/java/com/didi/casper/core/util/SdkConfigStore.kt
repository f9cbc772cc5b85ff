package com.didi.casper.core.util

import java.util.concurrent.ConcurrentHashMap

/** The SDK's remote config values, by group and key (CACasperSDKEngine.apolloStateUpdate writes the defaults). */
object SdkConfigStore {
    private val groups = ConcurrentHashMap<String, MutableMap<String, Any>>()

    fun putValue(group: String, key: String, value: Any) {
        groups.getOrPut(group) { ConcurrentHashMap() }[key] = value
    }

    private fun value(group: String, key: String): Any? = groups[group]?.get(key)

    fun getInt(group: String, key: String, def: Int): Int = (value(group, key) as? Number)?.toInt() ?: def

    fun getFloat(group: String, key: String, def: Float): Float = (value(group, key) as? Number)?.toFloat() ?: def

    fun getBoolean(group: String, key: String, def: Boolean): Boolean = value(group, key) as? Boolean ?: def
}
