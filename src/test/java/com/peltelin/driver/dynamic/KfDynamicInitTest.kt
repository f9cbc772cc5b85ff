package com.peltelin.driver.dynamic

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.base.protocol.CasperAppStateProtocol
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.fragment.CasperFragment
import com.didi.casper.core.network.download.HttpHandler
import com.didi.hummer.fourkzqzlraq_2
import com.didi.sdk.business.api.RequestEnvService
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KfDynamicInitTest {
    @Test
    fun startSetsUpHummerThenCasperWithTheAppBridge() {
        val app = RuntimeEnvironment.getApplication()
        // Hummer: the built-in modules and their glue script on the namespace's context
        val hummer = fourkzqzlraq_2.hummerContext("kf-hummer-android")!!
        assertEquals(14, hummer.modules.size)
        assertTrue(hummer.scripts.getValue("hummerx.js").contains("var HttpClient"))

        // Casper: configured on the app and its backend host, with the app's handlers and the Hummer engine
        val casper = CACasperSDKEngine.getCACasperConfig()
        assertEquals(app, casper.context)
        assertEquals(RequestEnvService.getInstance().host, casper.netConfig.casperHost)
        assertNotNull(CACasperSDKEngine.handlerForProtocol(HttpHandler::class.java))
        assertNotNull(CACasperSDKEngine.getRenderEngineV2Instance("hummer"))
        val nav = CACasperSDKEngine.handlerForProtocol(CasperFragment::class.java) as CACasperNavigationHandlerProtocol
        val info = nav.queryInfoForFragment(Fragment().apply {
            arguments = Bundle().apply { putString("DRouter_request_build_uri", "casper://page?id=7&origin_url=x") }
        })
        assertEquals("7", info["id"])

        // the bridge pages call into: toasts, toggles
        val bridge = DynamicBridge.bridgeDelegate!!
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bridge.onToastShow(activity, 2, "done")
        assertEquals("done", ShadowToast.getTextOfLatestToast())
        assertFalse(bridge.getApollo("not_set", true))

        // the app-state handler tells a registered listener of each activity change, until it is unregistered
        val appState = CACasperSDKEngine.handlerForProtocol(CasperAppStateProtocol::class.java) as CACasperAppStateChangedHandlerProtocol
        val states = mutableListOf<Boolean>()
        val listener: (Boolean) -> Unit = { states += it }
        appState.registerAppStateChangedListener(listener)
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(states.isNotEmpty())
        appState.unRegisterAppStateChangedListener(listener)
        val heard = states.size
        page.pause().stop()
        assertEquals(heard, states.size)
    }
}
