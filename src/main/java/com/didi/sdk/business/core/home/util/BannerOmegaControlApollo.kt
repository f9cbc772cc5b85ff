/*
 * Keeps a persisted on/off flag for banner Omega control. A key-value store holds the flag, and a
 * remote toggle listener rewrites it on each change. getBannerOmegaControl returns the value read
 * once at first initialization, so a change shows only after the next one.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApolloToggleManager
import com.didi.sdk.business.api.KVStorageService as KVStorageProvider
import com.didichuxing.apollo.sdk.Toggle

object BannerOmegaControlApollo {
    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"
    private val mBannerOmegaStorage =
        KVStorageProvider.getInstance().getStorage("banner_omega_control")
    /**
     * Read before the init block registers the listener; false when nothing is stored.
     */
    private val mBannerOmegaControl: Boolean = mBannerOmegaStorage.getBoolean(
        BANNER_OMEGA_CONTROL, false
    )

    init {
        val apolloToggle = ApolloToggleManager.getInstance()
        apolloToggle.registerToggleListener(
            "hhdriver_banner_omega_control"
        ) { onBannerOmegaControlChanged(it) }
    }

    private fun onBannerOmegaControlChanged(toggle: Toggle?) {
        if (toggle != null && toggle.allow()) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, true)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, false)
        }
    }

    fun getBannerOmegaControl(): Boolean {
        return mBannerOmegaControl
    }
}
