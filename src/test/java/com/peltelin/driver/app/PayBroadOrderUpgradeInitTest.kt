package com.peltelin.driver.app

import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayBroadOrderUpgradeInitTest {

    @Test
    fun upgradeUsesItsHostAndShowsLoadingOnlyOnAValidActivity() {
        val config = UpgradeService.getInstance().config
        assertNull(config.customLoadingDialogFactory.createDialog())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val dialog = config.customLoadingDialogFactory.createDialog()
        assertTrue(dialog is KfLoadingDialog && dialog.isShowing)
    }
}
