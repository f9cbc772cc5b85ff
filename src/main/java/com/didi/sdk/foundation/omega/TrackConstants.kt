/*
 * Holds key names for tracked fields: the real app package name and a company id.
 */
package com.didi.sdk.foundation.omega

internal class TrackConstants {
    companion object {
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"//应用包名
        const val KEY_COMPANY_ID = "company_id"
    }
}
