package com.didi.sdk.business.core.sfc

import android.app.AlertDialog
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.awaitValue
import com.peltelin.driver.dialog.resetClickGuard
import com.peltelin.driver.waitUntil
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
        waitUntil { received.drainTo(seen); seen.any { it.first == path } }
        return seen.first { it.first == path }.also { seen.remove(it) }.second
    }

    @Test
    fun countyFilterReloadsTheList_failedInviteReloads_cardTapOpensTheTravelDetail() {
        val launcher = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ServiceLoader.load(SFCBusinessServiceProvider::class.java).single().startInviteMoreActivity(launcher, "t1")
        val page = Robolectric.buildActivity(SFCChooseOrderActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.fragments.single() as MatchOrderListFragment
        take("/dGetSfcOrderList")
        take("/dGetDestCountyInfo")
        val list = page.findViewById<RecyclerView>(R.id.match_order_list)
        waitUntil { list.adapter!!.itemCount == 1 && fragment.countyPicks.isNotEmpty() }
        list.measure(0, 0); list.layout(0, 0, 320, 800)
        val filters = (list.parent as ViewGroup).getChildAt(0) as ViewGroup

        val shown = fragment.presenter.orders.value
        filters.getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().let { shadowOf(it as AlertDialog).clickOnItem(1) }
        assertEquals("East", (filters.getChildAt(1) as android.widget.TextView).text.toString())
        assertEquals("county=East", take("/dGetSfcOrderList").split("&").single { it.startsWith("county=") })
        assertEquals("county_select", OmegaSDK.getEvents().last()["filter_type"])

        waitUntil { fragment.presenter.orders.value !== shown }
        list.measure(0, 0); list.layout(0, 0, 320, 800)
        val card = list.getChildAt(0)
        resetClickGuard()
        card.findViewById<android.view.View>(R.id.invite_button).performClick()
        take("/dCreateInvite")
        take("/dGetSfcOrderList")

        resetClickGuard()
        card.performClick()
        take("/dCheckStriveOrder")
        val detail = awaitValue { shadowOf(page).nextStartedActivity }
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Trip A", detail.getStringExtra(SFCTravelBeforeDetailActivity.EXTRA_TITLE))
    }
}
