package com.didi.sdk.business.core.sfc

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The SFC home requests on the app's backend, with the signed-in driver's tokens and position. */
@RunWith(RobolectricTestRunner::class)
class SFCHomeBizTest {
    private val server = MockWebServer()

    private class Answer<T> : NetRequestCallback<T> {
        var result: T? = null
        var error: BaseNetResponse? = null
        override fun onReceiveResponse(id: String?, result: T?) { this.result = result }
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
    }

    private class OrdersAnswer : NetRequestCallback<SFCOrderResponse> {
        var result: SFCOrderResponse? = null
        var error: BaseNetResponse? = null
        override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) { this.result = result }
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
    }

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        UserSession.getInstance().login("u1", "auth-token", "d1", "138", "pass-ticket")
        LocationService.getInstance().setLocation(30.5, 114.3, 17)
    }

    @After
    fun tearDown() {
        server.shutdown()
        UserSession.getInstance().logout()
    }

    private fun params() = server.takeRequest(5, TimeUnit.SECONDS)!!.let { r ->
        r.requestUrl!!.encodedPath to r.body.readUtf8().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
    }

    @Test
    fun orderListCarriesPositionAndFilters_aServerErrorReachesTheCallback() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"passenger_cards":[{"order_info":{"order_id":"o1","origin":"A"}}]}}"""))
        val orders = OrdersAnswer()
        SFCHomeBiz.getSfcOrderList(mapOf("area_id" to 9), orders)
        val (path, sent) = params()
        assertEquals("/dGetSfcOrderList", path)
        assertEquals(listOf("auth-token", "17", "30.5", "114.3", "9"), listOf("token", "city_id", "lat", "lng", "area_id").map { sent[it] })
        assertEquals("A", orders.result!!.data!!.passengerCards!!.single().orderInfo!!.origin)

        server.enqueue(MockResponse().setResponseCode(502))
        val failed = OrdersAnswer()
        SFCHomeBiz.getBusinessOrderList(emptyMap(), failed)
        assertEquals("/dBusinessOrderList", params().first)
        assertNull(failed.result)
        assertEquals(-1, failed.error!!.errno)
    }

    @Test
    fun inviteSendsOnlyTheFieldsItHas_strivingStatusUsesThePassToken() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        SFCHomeBiz.createInvite(InviteOrder("o7", travelId = "t1", seatCount = 0, gvid = ""), Answer())
        val (path, sent) = params()
        assertEquals("/dCreateInvite", path)
        assertEquals(listOf("o7", "t1", "0"), listOf("oid", "travel_id", "seat_count").map { sent[it] })
        assertFalse(sent.containsKey("gvid") || sent.containsKey("report_oper") || sent.containsKey("start_time"))

        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        SFCHomeBiz.queryStriveStatus(InviteOrder("o7", recallTicket = "r1"), Answer())
        val (strivePath, strive) = params()
        assertEquals("/dQueryStriveStatus", strivePath)
        assertEquals(listOf("pass-ticket", "r1"), listOf("token", "push_token").map { strive[it] })
    }
}
