package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.foundation.storage.logging.LogHelper

/**
 * A key-value store in SharedPreferences. With spDelegate the writes are committed at once,
 * otherwise applied in the background.
 */
open class SharedPreferencesStorage(
    private val name: String,
    context: Context,
    private val spDelegate: Boolean,
    private val systemLog: Boolean
) : KVStorageServiceProvider.KVStorage {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    override fun getBoolean(key: String): Boolean = getBoolean(key, false)

    override fun putBoolean(key: String, value: Boolean) {
        val editor = prefs.edit().putBoolean(key, value)
        if (spDelegate) editor.commit() else editor.apply()
        LogHelper.logDebug(TAG, "$name put $key=$value", systemLog)
    }

    override fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    override fun putString(key: String, value: String?) = write(prefs.edit().putString(key, value))

    override fun remove(key: String) = write(prefs.edit().remove(key))

    override fun clear() = write(prefs.edit().clear())

    private fun write(editor: SharedPreferences.Editor) {
        if (spDelegate) editor.commit() else editor.apply()
    }

    private companion object {
        const val TAG = "SharedPreferencesStorage"
    }
}
