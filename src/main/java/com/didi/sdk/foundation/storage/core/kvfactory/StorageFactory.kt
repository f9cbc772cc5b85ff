/*
 * Builds named key-value storages backed by either MMKV or SharedPreferences, chosen by the
 * storage type in one process-wide config held in the companion object. init installs that config
 * once, and later calls are ignored. create calls ensureInitConfig first, so if init was never
 * called, a default config is built and installed on first use. init also initializes MMKV with
 * the application context, whichever storage type the config selects.
 */
package com.didi.sdk.foundation.storage.core.kvfactory

import android.os.Build
import android.util.Log
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.KVStorageConfig
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage
import com.didi.sdk.foundation.storage.logging.LogHelper
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class StorageFactory : StorageCreator {

    override fun create(name: String): KVStorageServiceProvider.KVStorage {
        // Delegates with systemLog set to false.
        return create(name, false)
    }

    override fun create(name: String, systemLog: Boolean): KVStorageServiceProvider.KVStorage {
        ensureInitConfig()
        // Storage type 2 selects MMKV; any other type falls back to SharedPreferences
        return if (config.getStorageType() == 2) {
            val storage = MmkvStorage(name, config.getApp().applicationContext, systemLog)
            LogHelper.logDebug(TAG, "create MmkvStorage: $name", systemLog)
            storage
        } else {
            val storage = SharedPreferencesStorage(
                name, config.getApp().applicationContext, config.isSPDelegate(), systemLog
            )
            LogHelper.logDebug(TAG, "create SharedPreferencesStorage: $name", systemLog)
            storage
        }
    }

    companion object {
        private const val TAG = "KVStorageFactory"

        /**
         * Volatile lets the unsynchronized check in ensureInitConfig see a finished init. init
         * itself is synchronized, so only the first caller installs its config.
         */
        @Volatile
        private var isInitialized = false
        /**
         * Read by create, which always runs ensureInitConfig first. Reading it directly before any
         * init throws UninitializedPropertyAccessException.
         */
        lateinit var config: KVStorageConfig

        @JvmStatic
        @Synchronized
        fun init(config: KVStorageConfig) {
            if (!isInitialized) {
                Log.d(TAG, "KVStorageFactory init")
                // The config is assigned before the flag is set, so a thread that sees
                // isInitialized as true also sees the config.
                Companion.config = config
                isInitialized = true
                Log.d(TAG, "KVStorageFactory mmkv init: " + MMKV.initialize(config.getApp().applicationContext))
            }
        }

        private fun ensureInitConfig() {
            if (!isInitialized) {
                init(constructDefaultConfig())
            }
        }

        @JvmStatic
        fun constructDefaultConfig(): KVStorageConfig {
            val context = ContextProviderService.getInstance().getApp()
            val debug = AppInfoService.getInstance().isDebug()
            val androidVersion = Build.VERSION.SDK_INT
            // SharedPreferences (type 1) on API 29 and 30, MMKV (type 2) everywhere else
            val storageType = if (androidVersion == 29 || androidVersion == 30) {
                1
            } else {
                2
            }
            return KVStorageConfig(context, debug, storageType, true)
        }
    }
}
