package com.peltelin.driver.order_serving.serving

import android.Manifest
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.IMServiceHolder
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TtsController
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.assistantwindow.AssistantWindow.Listener.Mode
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didichuxing.push.PushChannel
import com.peltelin.driver.R
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.clearToggles
import com.peltelin.driver.endServing
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.TagInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil
import com.peltelin.driver.serveOrder
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import com.squareup.wire.Message
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OrderServingPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val requests = LinkedBlockingQueue<String>()
    private var server: MockWebServer? = null
    private var held: CountDownLatch? = null

    /** The backend answers path -> body (after [held] opens, when set); other paths get 404. */
    private fun serve(vararg answers: Pair<String, String>) {
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val body = answers.firstOrNull { request.path!!.startsWith("/" + it.first) }?.second
                        ?: return MockResponse().setResponseCode(404)
                    requests += request.path!!.substringBefore('?') + " " + request.body.readUtf8()
                    held?.await(5, TimeUnit.SECONDS)
                    return MockResponse().setBody(body)
                }
            }
            start()
        }
        RequestEnvService.getInstance().setHost(server!!.url("/").toString())
    }

    private fun openServingPage(): ActivityController<OrderServingActivity> {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OrderServingActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(OrderServingActivity::class.java, started).setup()
    }

    /** A tap the card's double-tap guard (one second, wall clock) lets through. */
    private fun tap(view: View) {
        Thread.sleep(1_001)
        view.performClick()
    }

    private var pushService: ServiceController<PushConnService>? = null

    /** A push message through the push connection service the app started, created as the system would. */
    private fun push(type: PushMessageType, message: Message) {
        if (pushService == null) pushService = Robolectric.buildService(PushConnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        assertTrue(PushChannel.getInstance().inject(MsgType.kMsgTypeAppPushMessageReq.value, type.value, message.toByteArray()))
    }

    private fun pushNewOrder(fill: DriverNewOrderComingReq.Builder.() -> Unit) =
        push(PushMessageType.kPushMessageTypeDriverNewOrderComingReq, DriverNewOrderComingReq.Builder().apply(fill).build())

    private fun recordTrips() {
        serve("audio_record" to """{"errno":0}""")
        setToggles("""{"hh_driver_going_endcharge_policy":{"allow":true,"params":{"distance_a":500}},
            "${AudioRecorderInitHelper.CONFIG_TOGGLE}":{"allow":true,"params":{"biz_key":"k","biz_secret":"s"}}}""")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        endServing()
        pushService?.destroy()
        runCatching { server?.shutdown() }
    }

    @Test
    fun newOrderPushWhileIdleThenStriveSuccessOpensTheWonOrderWhoseFinishEndsItsServiceAndRecording() {
        recordTrips()
        LocationService.getInstance().setLocation(39.9, 116.4005, 1)
        try {
            OrderCache.getInstance().updateRecordState("page-o1", 1)
            pushNewOrder { oid = "page-o1"; to_lat = 39.9; to_lng = 116.4; from_name = "Mall"; to_name = "Airport"; passenger_name = "Ann" }
            push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("page-o1").build())
            waitUntil { ServingManager.getInstance().isServing }
            val controller = openServingPage()
            val page = controller.get()
            assertEquals("page-o1", ServingService.getInstance().orderInfo.oid)
            assertEquals(39.9, page.order.mToLat, 0.0)
            assertEquals(Mode.ORDER, BroadOrderInitHelper.assistantWindow!!.mode)
            assertTrue(AudioRecordManager.getInstance().isRecording)
            val monitor = page.endChargeMonitor
            assertNotNull(monitor)

            BroadcastUtils.sendBroadcast("action_order_change_route") { it.putExtra("params_data", "Go to {Airport}") }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, page.findViewById<LinearLayout>(R.id.serving_modify_destination_layout).childCount)

            page.findViewById<View>(R.id.serving_trip_end_btn).performClick()
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.serving_trip_end_view).visibility)
            val card = page.findViewById<LinearLayout>(R.id.trip_end_order_layout).getChildAt(0)
            assertEquals(listOf("Ann", "Mall", "Airport"), listOf(R.id.tv_nickname, R.id.txt_from, R.id.txt_to).map { card.findViewById<TextView>(it).text.toString() })

            var finished = 0
            BroadcastUtils.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) { finished++ }
            }, "action_order_serving_activity_finished")
            page.finish()
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, finished)
            assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver === monitor })
            assertEquals("", ServingService.getInstance().orderInfo.oid)
            assertNull(ServingManager.getInstance().servingState.service)
            assertNotEquals(Mode.ORDER, BroadOrderInitHelper.assistantWindow!!.mode)
            assertFalse(AudioRecordManager.getInstance().isRecording)
        } finally {
            clearToggles()
            LocationService.getInstance().setLocation(0.0, 0.0, 0)
        }
    }

    @Test
    fun cardTopShowsFreeTagAndSubPassengerWithItsChatAndFollowsNavigation() {
        serve("dGetTripInfo" to """{"errno":0,"travel_list":{"order_list":[{"order_id":"s2","im_control_info":{"state":1}}]}}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o2"; mFreeTagInfo = TagInfo("https://img.example/free.png", "No commission") }).get()
        val free = page.findViewById<View>(R.id.passenger_card_top_flow_free_view)
        assertEquals(View.VISIBLE, free.visibility)
        assertEquals("No commission", free.findViewById<TextView>(R.id.order_flow_free_tv).text.toString())
        val sub = page.findViewById<SubPassengerInfoView>(R.id.passenger_card_top_serial_view)
        assertEquals(View.GONE, sub.visibility)

        BroadcastUtils.sendBroadcast("action_serial_received_view_show") { it.putExtra("param_serial_strive_oid", "s2") }
        val im = sub.findViewById<View>(R.id.sub_psg_im_btn)
        waitUntil { im.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sub.visibility)
        assertEquals(page.getString(R.string.hh_main_serial_finish_btn), sub.findViewById<TextView>(R.id.sub_psg_title).text.toString())
        assertTrue(requests.poll(1, TimeUnit.SECONDS)!!.contains("order_id=s2"))
        im.performClick()
        assertEquals("order_s2", IMServiceHolder.getProvider().openedChats.last())

        page.cardTopPresenter.getSubPsgPresenter().changeViewByNavStatus(true)
        assertEquals(ViewType.NAV_VIEW, sub.viewType)
        assertEquals(View.GONE, im.visibility)

        BroadcastUtils.sendBroadcast("action_serial_order_canceled", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, sub.visibility)

        ServingService.getInstance().refresh() // dialog scheme 6 reloads the page
        shadowOf(Looper.getMainLooper()).idle()
        val reloaded = ActivityHelper.getInstance().topActivity as OrderServingActivity
        assertTrue(reloaded !== page && page.isDestroyed)
        assertEquals("o2", reloaded.order.mOrderId)
    }

    @Test
    fun newOrderPushWhileServingShowsSerialCardCountsDownAndGrabsThroughTheBackend() {
        serve("dStriveOrder" to """{"errno":0,"oid":"s3","tts":"Next passenger is yours"}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o3" }).get()
        val container = page.findViewById<View>(R.id.serving_serial_container)
        assertEquals(View.GONE, container.visibility)

        pushNewOrder { oid = "s3"; order_type = 4; play_txt = "New speed order"; from_name = "Mall"; to_name = "Airport"; to_lat = 31.2 }
        waitUntil { container.visibility == View.VISIBLE }
        assertEquals(listOf("Mall", "Airport"), listOf(R.id.card_view_start_view, R.id.card_view_end_view).map {
            page.findViewById<View>(it).findViewById<TextView>(R.id.text_order_card_ordinary_area_address).text.toString() })
        assertTrue(TtsController.getInstance().spoken.contains("New speed order"))
        val confirm = page.findViewById<BroadOrderButton>(R.id.btn_confirm)
        assertEquals("Got it (8s)", confirm.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Got it (6s)", confirm.text.toString())

        tap(confirm)
        waitUntil { container.visibility == View.GONE }
        assertEquals("/dStriveOrder", requests.poll(1, TimeUnit.SECONDS)!!.substringBefore(' '))
        assertTrue(TtsController.getInstance().spoken.contains("Next passenger is yours"))
        assertEquals("s3", OrderCache.getInstance().currentOrder!!.mOrderId)
        assertFalse(LoadingDialogUtil.isShowing())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.passenger_card_top_serial_view).visibility)
        // the won order is in service and its page opens with the order's destination
        assertEquals(31.2, openServingPage().get().order.mToLat, 0.0)
    }

    @Test
    fun refusedGrabShowsTheServerErrorAndReleasesTheGrabForTheNextCard() {
        serve("dStriveOrder" to """{"errno":1001,"errmsg":"Taken by another driver"}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o4" }).get()
        val container = page.findViewById<View>(R.id.serving_serial_container)
        pushNewOrder { oid = "s4"; order_type = 4; t_wait = 20 }
        waitUntil { container.visibility == View.VISIBLE }
        val confirm = page.findViewById<BroadOrderButton>(R.id.btn_confirm)
        assertEquals("Got it (20s)", confirm.text.toString())
        tap(confirm)
        waitUntil { container.visibility == View.GONE }

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Taken by another driver", shadowOf(dialog).message.toString())
        assertFalse(LoadingDialogUtil.isShowing())
        assertNull(BroadOrderApi.getInstance().serialOrderState.order)
        assertNotNull(requests.poll(1, TimeUnit.SECONDS))

        pushNewOrder { oid = "s4"; order_type = 4; t_wait = 20 }
        waitUntil { container.visibility == View.VISIBLE }
        tap(confirm)
        assertNotNull(requests.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun onlyTheServingPageInFrontShowsPushedOrdersAndTheOneBelowTakesThemWhenItComesBack() {
        serve("dStriveOrder" to """{"errno":0}""")
        val first = serveOrder(NOrderInfo().apply { mOrderId = "o5" })
        val firstCard = first.get().findViewById<View>(R.id.serving_serial_container)
        pushNewOrder { oid = "s5"; order_type = 4 }
        waitUntil { firstCard.visibility == View.VISIBLE }
        tap(first.get().findViewById(R.id.btn_confirm))
        waitUntil { firstCard.visibility == View.GONE }
        val second = openServingPage()
        first.pause().stop() // covered by the won order's page
        val secondCard = second.get().findViewById<View>(R.id.serving_serial_container)

        pushNewOrder { oid = "s6"; order_type = 4; play_txt = "Order six" }
        waitUntil { secondCard.visibility == View.VISIBLE }
        assertEquals(View.GONE, firstCard.visibility)
        assertEquals(1, TtsController.getInstance().spoken.count { it == "Order six" })

        second.get().finish()
        second.pause().stop().destroy()
        first.restart().resume()
        pushNewOrder { oid = "s7"; order_type = 4 }
        waitUntil { firstCard.visibility == View.VISIBLE }
        tap(first.get().findViewById(R.id.btn_confirm)) // and its grab's answer comes back to it
        waitUntil { firstCard.visibility == View.GONE }
    }

    @Test
    fun aGrabAnswerForAnEarlierCardPutsThatOrderInServiceWithoutTheNextCardsData() {
        serve("dStriveOrder" to """{"errno":0}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o9" }).get()
        pushNewOrder { oid = "z9"; order_type = 4 }
        waitUntil { page.findViewById<View>(R.id.serving_serial_container).visibility == View.VISIBLE }
        held = CountDownLatch(1) // its answer comes after the next card shows
        tap(page.findViewById(R.id.btn_confirm))
        assertTrue(requests.poll(5, TimeUnit.SECONDS)!!.contains("order_id=z9"))
        pushNewOrder { oid = "s9"; order_type = 4; to_name = "Airport"; passenger_name = "Bob"; to_lat = 31.2 }
        val destination = page.findViewById<View>(R.id.card_view_end_view).findViewById<TextView>(R.id.text_order_card_ordinary_area_address)
        waitUntil { destination.text.toString() == "Airport" }
        held!!.countDown()
        waitUntil { ServingManager.getInstance().orderHolder.findOrder("z9") != null }
        val won = openServingPage().get().order
        assertEquals("z9", won.mOrderId)
        assertEquals(listOf(null, null, 0.0), listOf(won.mToName, won.mPassengerName, won.mToLat))
    }

    @Test
    fun aGrabAnswerNoCardHeardIsNotHandedToTheNextCardWhoseOwnGrabPutsItInService() {
        serve("dStriveOrder" to """{"errno":0}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o10" }).get()
        val container = page.findViewById<View>(R.id.serving_serial_container)
        pushNewOrder { oid = "z10"; order_type = 4; t_wait = 3 }
        waitUntil { container.visibility == View.VISIBLE }
        held = CountDownLatch(1)
        tap(page.findViewById(R.id.btn_confirm))
        assertTrue(requests.poll(5, TimeUnit.SECONDS)!!.contains("order_id=z10"))
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(3)) // its countdown ends: the card closes before its grab's answer comes
        held!!.countDown()
        val end = System.currentTimeMillis() + 5_000
        while (looper.isIdle && System.currentTimeMillis() < end) Thread.sleep(10) // until the answer is posted
        looper.idle()

        pushNewOrder { oid = "s10"; order_type = 4; to_name = "Airport"; to_lat = 31.2 }
        val destination = page.findViewById<View>(R.id.card_view_end_view).findViewById<TextView>(R.id.text_order_card_ordinary_area_address)
        waitUntil { destination.text.toString() == "Airport" }
        tap(page.findViewById(R.id.btn_confirm))
        assertTrue(requests.poll(5, TimeUnit.SECONDS)!!.contains("order_id=s10"))
        waitUntil { container.visibility == View.GONE }
        val won = openServingPage().get().order
        assertEquals(listOf("s10", "Airport"), listOf(won.mOrderId, won.mToName))
        assertNull(ServingManager.getInstance().orderHolder.findOrder("z10"))
    }

    @Test
    fun anAssignedCardLeftToItsCountdownHearsItsGrabAndServesItsOrderWithTheCardsData() {
        serve("dStriveOrder" to """{"errno":0}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o11" }).get()
        val container = page.findViewById<View>(R.id.serving_serial_container)
        pushNewOrder { oid = "z11"; order_type = 0; t_wait = 3; to_name = "Airport"; passenger_name = "Cid"; to_lat = 31.2 }
        waitUntil { container.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(requests.poll(5, TimeUnit.SECONDS)!!.contains("order_id=z11"))
        waitUntil { container.visibility == View.GONE }
        assertFalse(LoadingDialogUtil.isShowing())
        val won = openServingPage().get().order
        assertEquals(listOf("z11", "Airport", "Cid", 31.2), listOf(won.mOrderId, won.mToName, won.mPassengerName, won.mToLat))
    }

    @Test
    fun aStrivePushForAnOrderWonOnItsCardKeepsItsDataAndOpensNoSecondPage() {
        serve("dStriveOrder" to """{"errno":0}""")
        val page = serveOrder(NOrderInfo().apply { mOrderId = "o12" }).get()
        pushNewOrder { oid = "s12"; order_type = 4; to_name = "Airport" }
        waitUntil { page.findViewById<View>(R.id.serving_serial_container).visibility == View.VISIBLE }
        tap(page.findViewById(R.id.btn_confirm))
        waitUntil { ServingManager.getInstance().orderHolder.findOrder("s12") != null }
        openServingPage()
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("s12").build())
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, OspreyOrderStriveSuccReq.Builder().oid("x12").build())
        waitUntil { ServingManager.getInstance().orderHolder.findOrder("x12") != null } // pushes are handled in order
        assertEquals("x12", openServingPage().get().order.mOrderId)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("Airport", (ServingManager.getInstance().orderHolder.findOrder("s12") as NOrderInfo).mToName)
    }

    @Test
    fun theBackKeyClosesThePageButKeepsItsOrderInService() {
        val page = serveOrder(NOrderInfo().apply { mOrderId = "k1" })
        page.get().onBackPressed()
        page.pause().stop().destroy()
        assertEquals(listOf("k1"), OrderServingService.getInstance().orderManager.getOrderIds())
        assertEquals("k1", ServingManager.getInstance().servingState.service?.orderId)
    }

    @Test
    fun endingOneOfTwoServedOrdersKeepsTheTripRecording() {
        recordTrips()
        try {
            OrderCache.getInstance().updateRecordState("r1", 1)
            serveOrder(NOrderInfo().apply { mOrderId = "r1" })
            assertTrue(AudioRecordManager.getInstance().isRecording)
            val second = serveOrder(NOrderInfo().apply { mOrderId = "r2" })
            second.get().findViewById<View>(R.id.serving_trip_end_btn).performClick()
            second.get().finish()
            second.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("r1"), OrderServingService.getInstance().orderManager.getOrderIds())
            assertTrue(AudioRecordManager.getInstance().isRecording)
        } finally {
            clearToggles()
        }
    }
}
