package com.peltelin.driver.app

import com.didi.sdk.business.api.ConfigServiceProvider
import com.didi.sdk.business.api.DriverConfigService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.UserSession
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The start-up steps and core services, through the started app. */
@RunWith(RobolectricTestRunner::class)
class CoreServicesTest {

    companion object {
        private val server = MockWebServer()
        @Volatile private var answer = MockResponse().setResponseCode(500)
        @Volatile private var lastPath: String? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    lastPath = request.path
                    return answer
                }
            }
            server.start()
            System.setProperty(DriverApp.HOST_SETTING, server.url("/").toString())
            setToggles("{}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(DriverApp.HOST_SETTING)
            clearToggles()
        }
    }

    private fun loadedConfig(): ConfigServiceProvider.Config {
        var config: ConfigServiceProvider.Config? = null
        DriverConfigService.getInstance().refresh { config = it }
        waitUntil { config != null }
        return config!!
    }

    @Test
    fun toggleIsOffByDefaultAndOnWhenTheSettingTurnsItOnAfterLogin() {
        assertFalse(ToggleService.getInstance().getToggle("hh_demo").isAllowed)
        setToggles("""{"hh_demo": {"allow": true, "params": {"count": 3}}}""", reload = false)
        var refreshed = false
        ToggleService.getInstance().getToggle("hh_demo") { refreshed = it.isEnabled }
        UserSession.getInstance().login("1", "token", "7", "100", "ticket")
        assertTrue(refreshed)
        val toggle = ToggleService.getInstance().getToggle("hh_demo")
        assertTrue(toggle.isAllowed)
        assertEquals(3, toggle.experiment.getParam("count", 0))
        UserSession.getInstance().logout()
        setToggles("{}")
    }

    @Test
    fun trackedEventCarriesTheGlobalAttributes() {
        Tracker.getInstance().trackEvent("hh_test_event", mapOf("k" to "v"))
        val event = OmegaSDK.getEvents().last()
        assertEquals("hh_test_event", event["event_id"])
        assertEquals(2, event["source_type"])
        assertEquals("com.example.driver.fictitious", event["package_name"])
        assertEquals("v", event["k"])
    }

    @Test
    fun driverConfigIsReadFromTheServerAndAnErrorKeepsIt() {
        assertEquals("1", loadedConfig().getString("order_limit", "1"))
        answer = MockResponse().setBody("""{"errno":0,"data":{"order_limit":"6"}}""")
        assertEquals("6", loadedConfig().getString("order_limit", "1"))
        assertTrue(lastPath!!.endsWith("dGetConfig/index"))
        answer = MockResponse().setResponseCode(500)
        assertEquals("6", loadedConfig().getString("order_limit", "1"))
    }

    @Test
    fun toastServiceShowsAToast() {
        ToastService.getInstance().showToast("hello")
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }
}
