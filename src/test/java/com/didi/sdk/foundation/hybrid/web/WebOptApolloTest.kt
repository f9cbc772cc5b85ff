package com.didi.sdk.foundation.hybrid.web

import com.didi.sdk.business.api.KVStorageService
import com.didichuxing.apollo.sdk.ApolloSdk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebOptApolloTest {

    @Test
    fun toggleIsStoredForTheNextStartWhileThisRunKeepsItsValue() {
        val store = KVStorageService.getInstance().getStorage("web_opt_control")
        val atStart = WebOptApollo.getWebControl()
        val toggles = File.createTempFile("toggles", ".json")
        System.setProperty(ApolloSdk.SETTING, toggles.path)
        try {
            for (allow in listOf(true, false)) {
                toggles.writeText("""{"hhdriver_web_opt_control":{"allow":$allow}}""")
                ApolloSdk.reload()
                assertEquals(allow, store.getBoolean("WEB_OPT_OPEN", !allow))
                assertEquals(atStart, WebOptApollo.getWebControl())
            }
        } finally {
            System.clearProperty(ApolloSdk.SETTING)
            ApolloSdk.reload()
            toggles.delete()
        }
    }
}
