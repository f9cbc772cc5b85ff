package com.didi.sdk.foundation.storage.core.impl

import android.content.Context

/**
 * The MMKV-type store. MMKV's native library can't load here, so its files are kept as committed
 * SharedPreferences under the name "mmkv_<name>".
 */
class MmkvStorage(name: String, context: Context, systemLog: Boolean) :
    SharedPreferencesStorage("mmkv_$name", context, true, systemLog)
