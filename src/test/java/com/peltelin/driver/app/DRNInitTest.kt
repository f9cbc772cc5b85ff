package com.peltelin.driver.app

import android.os.Looper
import com.didi.drn.DRNInstance
import com.didi.drn.container.DRNActivity
import com.didi.drn.lifecycle.DRNState
import com.didi.sdk.foundation.drn.module.TurboNetworkModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import java.util.concurrent.TimeUnit
import com.didi.drn.container.DRNView
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.api.DRNFunctionCallback
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.foundation.drn.module.TurboStorageModule
import com.facebook.react.bridge.Arguments
import com.facebook.react.runtime.DRNReactHostDelegate
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DRNInitTest {
    /** Lets the engine preloaded at this start come up, as the app's looper would, before the next test's start. */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun renderPage(): DRNView {
        shadowOf(Looper.getMainLooper()).idle() // the engine preloaded at start is ready
        val config = DRNInstanceConfig.Builder().page("Home").bundle("home").urls(listOf("assets://home.bundle")).build()
        var rendered: DRNView? = null
        val view = DRNInstance.renderInView(RuntimeEnvironment.getApplication(), config, object : DRNInstance.ReactInstanceLoadedListener {
            override fun onSuccess(drnView: DRNView) { rendered = drnView }
            override fun onError(code: Int) = throw AssertionError("render failed $code")
        })
        assertSame(view, rendered)
        return view
    }

    @Test
    fun startPreloadsAnEngineThatRendersAPage() {
        val view = renderPage()
        assertEquals(DRNInstanceState.PRELOAD, view.getCurEngineState())
        assertEquals(1, view.childCount) // the page's surface
    }

    @Test
    fun storageModuleKeepsValuesInTheAppStorage() {
        val host = renderPage().getReactHost() as DRNReactHostDelegate
        val storage = host.modules.filterIsInstance<TurboStorageModule>().single()
        val set = Arguments.createMap().apply { putString("key", "lastCity"); putString("data", "Lima") }
        assertEquals(0, storage.setStorageSync(set).getInt("code"))
        val get = Arguments.createMap().apply { putString("key", "lastCity") }
        assertEquals("Lima", storage.getStorageSync(get).getString("data"))
        assertEquals("Lima", KVStorageService.getInstance().createKVStorage("drn_storage").getString("lastCity", null))
        assertEquals(-1, storage.getStorageSync(Arguments.createMap()).getInt("code"))
    }

    @Test
    fun networkModuleSendsThroughTheAppClientAndAnswersTheParsedBody() {
        val host = renderPage().getReactHost() as DRNReactHostDelegate
        val network = host.modules.filterIsInstance<TurboNetworkModule>().single()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"errno":0,"income":12.5}"""))
            var answer: ReadableMap? = null
            network.request(Arguments.createMap().apply { putString("url", server.url("/drn/income").toString()) }, object : Promise {
                override fun resolve(value: Any?) { answer = value as ReadableMap }
                override fun reject(code: String, message: String) = throw AssertionError(message)
            })
            assertEquals("/drn/income", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
            waitUntil { answer != null }
            assertEquals(0, answer!!.getInt("code"))
            val data = answer!!.getMap("data")
            assertEquals(200, data.getInt("statusCode"))
            assertEquals(12.5, data.getMap("data").getDouble("income"), 0.0)
        }
    }

    @Test
    fun appForegroundAndBackgroundReachDRN() {
        val seen = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { seen += "active" }
            override fun onBackground() { seen += "background" }
        })
        Robolectric.buildActivity(DRNActivity::class.java).setup().pause().stop()
        assertEquals(listOf("active", "background"), seen.distinct())
    }

    @Test
    fun localEventOfAnUnknownPageAnswersAnError() {
        val callback = object : DRNFunctionCallback { override fun onResult(result: JSONObject) = Unit }
        val answer = LocalEventModule.invokeLocalEvent("""{"rootViewTag":4711,"localEvent":"close"}""", callback)
        assertEquals(-1, answer.getInt("errCode"))
        assertNotNull(answer.optString("errMsg"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun drnOn() = setToggles("""{"switch_drn_init":{"allow":true}}""")

        @JvmStatic
        @AfterClass
        fun drnOff() = clearToggles()
    }
}
