package com.didi.sdk.business.core.sfc

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.dialog.resetClickGuard
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The invite-more page the SFC provider opens: matching orders, their filters, invites and card taps, on the app's backend. */
@RunWith(RobolectricTestRunner::class)
class MatchOrderListTest {
    private val server = MockWebServer()
    private val received = LinkedBlockingQueue<Pair<String, String>>()
    private var inviteAnswer = """{"errno":1}"""

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                received += path to request.body.readUtf8()
                return MockResponse().setBody(when (path) {
                    "/dGetSfcOrderList" -> """{"errno":0,"data":{"passenger_cards":[{"order_info":{"order_id":"o1","origin":"A"},"order_info2":{"title":"Trip A"}}]}}"""
                    "/dGetDestCountyInfo" -> """{"errno":0,"data":{"counties":[{"name":"West"},{"name":"East"}]}}"""
                    "/dCreateInvite" -> inviteAnswer
                    else -> """{"errno":0}"""
                })
            }
        }
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() {
        resetClickGuard()
        server.shutdown()
    }

    private val seen = mutableListOf<Pair<String, String>>()

    /** The body of the next request to path, whatever came in between. */
    private fun take(path: String): String {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            seen.firstOrNull { it.first == path }?.let { seen.remove(it); return it.second }
            received.poll(50, TimeUnit.MILLISECONDS)?.let { seen += it }
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no request to $path")
    }

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun countyFilterReloadsTheList_failedInviteReloads_cardTapOpensTheTravelDetail() {
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ServiceLoader.load(SFCBusinessServiceProvider::class.java).single().startInviteMoreActivity(launcher, "t1")
        val page = Robolectric.buildActivity(SFCChooseOrderActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        take("/dGetSfcOrderList")
        take("/dGetDestCountyInfo")
        idleFor(200)
        val list = page.findViewById<RecyclerView>(R.id.match_order_list)
        list.measure(0, 0); list.layout(0, 0, 320, 800)
        val filters = (list.parent as ViewGroup).getChildAt(0) as ViewGroup

        filters.getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it as AlertDialog).clickOnItem(1) }
        assertEquals("East", (filters.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals("county=East", take("/dGetSfcOrderList").split("&").single { it.startsWith("county=") })
        assertEquals("county_select", OmegaSDK.getEvents().last()["filter_type"])

        idleFor(200)
        list.measure(0, 0); list.layout(0, 0, 320, 800)
        val card = list.getChildAt(0)
        resetClickGuard()
        card.findViewById<android.view.View>(R.id.invite_button).performClick()
        take("/dCreateInvite")
        take("/dGetSfcOrderList")

        resetClickGuard()
        card.performClick()
        take("/dCheckStriveOrder")
        idleFor(200)
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Trip A", detail.getStringExtra(SFCTravelBeforeDetailActivity.EXTRA_TITLE))
    }
}
