package com.peltelin.driver.gray.storage

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/** Keeps the grey-style flag in the app's key-value storage, so the next start can apply it. */
class DriverGreyStyleFlagStorage : GreyStyleFlagStorage {
    private val storage get() = KVStorageService.getInstance().getStorage(STORE)

    override fun saveGreyFlag(flag: Boolean) = storage.putBoolean(KEY_FLAG, flag)

    override fun getGreyFlag(): Boolean = storage.getBoolean(KEY_FLAG, false)

    private companion object {
        const val STORE = "grey_style"
        const val KEY_FLAG = "grey_flag"
    }
}
