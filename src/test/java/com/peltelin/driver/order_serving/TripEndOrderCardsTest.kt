package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.IMServiceHolder
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.view.ContactButtonBinder
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.awaitValue
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.order_serving.tripend.view.TripEndOrderView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TripEndOrderCardsTest {

    private fun order() = TripEndOrderInfo().apply {
        oid = "o9"; nickname = "Ms. Li"; startPOIName = "Station"; endPOIName = "Airport"
        priceInfo = TripEndOrderInfo.PriceInfo().apply { text = "{36.5} yuan" }
        imControlInfo = ContactButtonBinder.ControlInfo().apply { unreadCount = 3 }
        banInfo = TripEndOrderInfo.BanInfo().apply { isShow = 1; title = "Block?"; confirmText = "Yes"; cancelText = "No" }
    }

    private fun awaitToast(): String = awaitValue { ShadowToast.getTextOfLatestToast() }

    @Test
    fun cardShowsOrderAndBanConfirmCallsServerThenDisablesButton() {
        val server = MockWebServer().apply { start() }
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = TripEndOrderView(activity)
        activity.setContentView(view)
        view.initTripEndOrderView(listOf(order()), "trip_end", null, "t1")

        assertEquals("Ms. Li", view.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("36.5 yuan", view.findViewById<TextView>(R.id.trip_end_order_price_tv).text.toString())
        assertEquals("3", view.findViewById<TextView>(R.id.view_num_im).text.toString())
        view.findViewById<View>(R.id.layout_call_im).performClick()
        assertEquals("order_o9", IMServiceHolder.getProvider().openedChats.last())
        assertEquals(View.GONE, view.findViewById<View>(R.id.txt_stopover).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.contact_line).visibility)
        val ban = view.findViewById<TextView>(R.id.tv_ban_detail)
        assertEquals(activity.getString(R.string.hh_main_one_rating_ban_passenger), ban.text.toString())

        val banAnswers = java.util.concurrent.LinkedBlockingQueue(listOf(MockResponse().setResponseCode(500), MockResponse().setBody("""{"errno":0}""")))
        val banCalls = java.util.concurrent.LinkedBlockingQueue<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/dBanPassenger")) { banCalls += request.body.readUtf8(); banAnswers.poll() ?: MockResponse().setResponseCode(404) }
                else MockResponse().setResponseCode(404)
        }
        repeat(2) { round ->
            Thread.sleep(1_100) // past the fast double-click guard
            ban.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(banCalls.poll(5, TimeUnit.SECONDS)!!.contains("order_id=o9"))
            val expected = if (round == 0) R.string.driver_sdk_local_err_network else R.string.hh_main_one_rating_has_ban_passenger_success
            assertEquals(activity.getString(expected), awaitToast())
            ShadowToast.reset()
        }
        assertEquals(activity.getString(R.string.hh_main_one_rating_has_ban_passenger), ban.text.toString())
        assertFalse(ban.isEnabled)
        assertTrue(OmegaSDK.getEvents().any { it.toString().contains("hh_ban_passenger_confirm_ck") })

        Thread.sleep(1_100)
        view.findViewById<View>(R.id.tv_contact_us).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)
        runCatching { server.shutdown() } // app start-up requests may still hold connections
    }
}
