package com.peltelin.driver.app

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        assertEquals(2, params.platformType)
    }

    @Test
    fun broadOrderConfigHoldsTheApp() {
        assertSame(RuntimeEnvironment.getApplication(), BroadOrderManager.getInstance().config.app)
    }

    @Test
    fun upgradeUsesItsHostAndShowsLoadingOnlyOnAValidActivity() {
        val config = UpgradeService.getInstance().config
        assertEquals(UpgradeInitHelper.API_HOST, config.host)
        assertNull(config.customLoadingDialogFactory.create())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = config.customLoadingDialogFactory.create()
        assertTrue(dialog is KfLoadingDialog && dialog.isShowing)
    }
}
