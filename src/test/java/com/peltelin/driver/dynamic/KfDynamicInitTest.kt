package com.peltelin.driver.dynamic

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.CasperAppStateProtocol
import com.didi.casper.core.fourkzqzlraq.CasperSdkEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.fragment.CasperFragment
import com.didi.hummer.fourkzqzlraq_2
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KfDynamicInitTest {
    @Test
    fun startSetsUpHummerThenCasperWithTheAppBridge() {
        val app = RuntimeEnvironment.getApplication()
        val hummer = fourkzqzlraq_2.config("kf-hummer-android")!!
        hummer.logAdapter!!.log(Log.ERROR, "js boom")
        assertTrue(ShadowLog.getLogsForTag("HummerError").any { it.msg == "js boom" })

        assertEquals(app, CasperSdkEngine.config!!.context)
        assertTrue(CasperSdkEngine.handlerFor(CasperAppStateProtocol::class.java) != null)
        val nav = CasperSdkEngine.handlerFor(CasperFragment::class.java) as CACasperNavigationHandlerProtocol
        val info = nav.queryInfoForFragment(Fragment().apply {
            arguments = Bundle().apply { putString("DRouter_request_build_uri", "casper://page?id=7&origin_url=x") }
        })
        assertEquals("7", info["id"])
        assertEquals("casper://page?id=7&origin_url=x", info["origin_url"])

        // the bridge pages call into: toasts, toggles
        val bridge = DynamicBridge.bridgeDelegate!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bridge.onToastShow(activity, 2, "done")
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        assertTrue(bridge.getApollo(null, true))
        assertFalse(bridge.getApollo("not_set", true))
        assertNotNull(bridge.getSystemInfo(activity))
        assertEquals(null, bridge.getSystemInfo(app))
    }
}
