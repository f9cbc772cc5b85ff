package com.peltelin.driver.app

import com.didi.sdk.business.api.DRNService
import com.didi.sdk.business.api.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DRNInitTest {
    @Test
    fun startHandsTheContainerAClientAndSessionParams() {
        val config = DRNService.getInstance().config
        assertSame(RuntimeEnvironment.getApplication(), config.application)
        assertNotNull(config.netConfig.netClient)
        assertEquals(emptyMap<String, Any?>(), config.netConfig.headers)
        UserSession.getInstance().login("u9", "tk-9", "d9", "138", "t")
        try {
            assertEquals("tk-9", config.netConfig.params["token"])
        } finally {
            UserSession.getInstance().logout()
        }
    }
}
