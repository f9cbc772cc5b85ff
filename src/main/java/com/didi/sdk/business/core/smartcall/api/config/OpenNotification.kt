/*
 * A callback with one no-argument action, which SmartCall holds optionally.
 */
package com.didi.sdk.business.core.smartcall.api.config

interface OpenNotification {
    fun openNotification()
}
