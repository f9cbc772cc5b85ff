/*
 * Supplies an IDC on/off flag and two nullable identifiers.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    fun enableIDC(): Boolean
    fun getLocCityId(): String?
    fun getOmegaTraceId(): String?
}
