package com.didi.map.route

import com.didi.hawiinav.light.TrafficLightCountdownData
import com.didi.sdk.business.api.RequestEnvService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteNetworkTest {

    @Test
    fun routeCallsReturnTheBodyFromTheAppsRequestHostAndFailOnAnErrorStatus() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("route-bytes"))
            server.enqueue(MockResponse().setResponseCode(500))
            server.start()
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            val url = RequestEnvService.getInstance().host + "navi/v1/route"
            assertArrayEquals("route-bytes".toByteArray(), RouteNetwork.postBytes(url, byteArrayOf(1, 2)))
            assertArrayEquals(byteArrayOf(1, 2), server.takeRequest().body.readByteArray())
            try {
                RouteNetwork.getBytes(url)
                fail("a 500 must not pass as a route")
            } catch (expected: java.io.IOException) {
            }
        }
    }

    @Test
    fun trafficLightPhaseIsFoundByTheMinuteWindowOfTheDay() {
        val morning = TrafficLightCountdownData.Phase().apply { start = 480; end = 540; green = 30 }
        val day = TrafficLightCountdownData.Phase().apply { start = 540; end = 1200; green = 45 }
        val light = TrafficLightCountdownData().apply { phases = listOf(morning, day) }
        assertEquals(morning, light.findPhase(8 * 3600))
        assertEquals(day, light.findPhase(9 * 3600))
        assertNull(light.findPhase(21 * 3600))
    }
}
