package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerOmegaControlTest {

    @Test
    fun toggleIsStoredForTheNextStartWhileThisRunKeepsItsValue() {
        val store = KVStorageService.getInstance().getStorage("banner_omega_control")
        val atStart = BannerOmegaControlApollo.getBannerOmegaControl()
        try {
            for (allow in listOf(true, false)) {
                setToggles("""{"hhdriver_banner_omega_control":{"allow":$allow}}""")
                assertEquals(allow, store.getBoolean("BANNER_OMEGA_CONTROL", !allow))
                assertEquals(atStart, BannerOmegaControlApollo.getBannerOmegaControl())
            }
        } finally {
            clearToggles()
        }
    }
}
