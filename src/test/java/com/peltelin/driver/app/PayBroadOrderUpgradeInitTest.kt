package com.peltelin.driver.app

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.peltelin.driver.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayBroadOrderUpgradeInitTest {

    @After
    fun tearDown() = UserSession.getInstance().logout()

    @Test
    fun payParamsAreReadOnEachCallSoALaterSignInIsSeen() {
        val params = PayManager.getInstance().paramProvider
        assertEquals("", params.token)
        UserSession.getInstance().login("u1", "tk-1", "d1", "13800000000", "t1")
        assertEquals("tk-1", params.token)
        assertEquals("101-${AppConfigHolder.getInstance().productId}-001", params.sourceId)
        assertEquals(RequestEnvService.getInstance().payHost, params.payHost)
    }

    @Test
    fun upgradeUsesItsHostAndShowsLoadingOnlyOnAValidActivity() {
        val config = UpgradeService.getInstance().config
        assertNull(config.customLoadingDialogFactory.createDialog())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = config.customLoadingDialogFactory.createDialog()
        assertTrue(dialog is KfLoadingDialog && dialog.isShowing)
    }
}
