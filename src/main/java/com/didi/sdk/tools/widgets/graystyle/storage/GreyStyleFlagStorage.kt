package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * Keeps the flag that decides whether the grey style is applied.
 */
interface GreyStyleFlagStorage {
    fun saveGreyFlag(flag: Boolean)
    /**
     * Read on init and on every hooked activity.
     */
    fun getGreyFlag(): Boolean
}
