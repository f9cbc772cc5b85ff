package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.core.home.util.BannerOmegaControlApollo
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BannerOmegaControlTest {

    @Test
    fun toggleIsStoredForTheNextStartWhileThisRunKeepsItsValue() {
        val store = KVStorageService.getInstance().getStorage("banner_omega_control")
        val atStart = BannerOmegaControlApollo.getBannerOmegaControl()
        val toggles = File.createTempFile("toggles", ".json")
        System.setProperty(ApolloSdk.SETTING, toggles.path)
        try {
            for (allow in listOf(true, false)) {
                toggles.writeText("""{"hhdriver_banner_omega_control":{"allow":$allow}}""")
                ApolloSdk.reload()
                assertEquals(allow, store.getBoolean("BANNER_OMEGA_CONTROL", !allow))
                assertEquals(atStart, BannerOmegaControlApollo.getBannerOmegaControl())
            }
        } finally {
            System.clearProperty(ApolloSdk.SETTING)
            ApolloSdk.reload()
            toggles.delete()
        }
    }
}
