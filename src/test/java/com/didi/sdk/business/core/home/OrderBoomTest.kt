package com.didi.sdk.business.core.home

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.awaitValue
import com.peltelin.driver.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderBoomTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        LocationService.getInstance().setLocation(30.0, 120.0, 5)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun chartAndPrivilegeListPublishDataOrNullOnError() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"title":"Peak","items":[{"boom_date":"2026-12-14","boom_range":"17-19","level":3}]}}"""))
        val chart = OrderBoomViewModel()
        chart.requestPrivilegeChart()
        assertEquals(3, awaitValue { chart.privilegeCharData.value }.items!!.single().level)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dOrderBoom", sent.path)
        assertTrue(sent.body.readUtf8().contains("city_id=5"))

        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"privileges":[{"title":"Double points","content":"x2"}]}}"""))
        val list = PrivilegeListViewModel()
        list.requestPrivilegeList("2026-12-14", "17-19")
        assertEquals("Double points", awaitValue { list.privilegeData.value }.privileges!!.single().title)
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("boom_date=2026-12-14&boom_range=17-19"))

        server.enqueue(MockResponse().setResponseCode(500))
        list.requestPrivilegeList("2026-12-14", "19-21")
        waitUntil { server.requestCount == 3 && list.privilegeData.value == null }
        val before = server.requestCount
        list.requestPrivilegeList("", "17-19")
        assertNull(list.privilegeData.value)
        assertEquals(before, server.requestCount)
    }

    @Test
    fun addNoticeSendsWhetherOutsidePushIsAllowed() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        var answered: BaseNetResponse? = null
        runBlocking {
            OrderBoomBiz().requestAddNotice("2026-12-14", "17-19", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) { answered = result }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
        val body = server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("is_allow_out_push=1") && body.contains("city_id=5"))
        assertEquals(0, awaitValue { answered }.errno)
    }
}
