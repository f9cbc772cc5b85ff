package com.peltelin.driver.app.third

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.didi.sdk.business.api.LocationService
import com.didi.safety.god.manager.SafetyGodManager
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.waitUntil
import com.peltelin.driver.withToggles
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

/** The location, map and safety start-up steps, through the started app. */
@RunWith(RobolectricTestRunner::class)
class ThirdInitTest {

    companion object {
        private val server = MockWebServer()
        private val answers = ConcurrentLinkedQueue<MockResponse>()
        private val cityRequests = CopyOnWriteArrayList<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    if (request.path?.startsWith("/dGeoReverse/index") != true) return MockResponse().setResponseCode(404)
                    cityRequests.add(request.path!! + "?" + request.body.readUtf8())
                    return answers.poll() ?: MockResponse().setResponseCode(500)
                }
            }
            server.start()
            System.setProperty(DriverApp.HOST_SETTING, server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(DriverApp.HOST_SETTING)
        }
    }

    private fun fixAndWait(requests: Int) {
        cityRequests.clear()
        LocationService.getInstance().onLocationChanged(30.5, 114.25)
        waitUntil { cityRequests.size >= requests }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFixAsksTheServerForItsCityAndKeepsItForTwentyMinutes() {
        withToggles("""{"hh_driver_update_city_id_config":{"allow":true,"params":{"retry_count":0}}}""") {
            answers.add(MockResponse().setResponseCode(500))
            fixAndWait(1)
            assertEquals(0, LocationService.getInstance().cityId)
            answers.add(MockResponse().setBody("""{"errno":0,"city_name":"Wuhan","data":{"city_id":"7"}}"""))
            fixAndWait(1)
            assertTrue(cityRequests[0].contains("lat=30.5") && cityRequests[0].contains("lng=114.25"))
            assertEquals(7, LocationService.getInstance().cityId)
            assertEquals("Wuhan", LocationService.getInstance().cityName)
            fixAndWait(0)
            assertEquals(0, cityRequests.size)
        }
    }

    @Test
    fun theToggleSetsRetriesAndAtLeastAMinuteInterval() {
        withToggles("""{"hh_driver_update_city_id_config":{"allow":true,"params":{"time_interval":0,"retry_count":1}}}""") {
            assertEquals(60_000L, LocationService.getInstance().config.delegate.cityUpdateProvider.updateIntervalMs)
            fixAndWait(1)
            assertEquals(1, cityRequests.size)
        }
    }

    @Test
    fun theSafetyComponentOpensItsPagesThroughTheRouter() {
        SafetyGodManager.openUrl("https://security.driver-app.example/verify")
        val app = RuntimeEnvironment.getApplication() as Application
        assertEquals(Uri.parse("https://security.driver-app.example/verify"), shadowOf(app).nextStartedActivity.data)
    }
}
