package com.peltelin.driver.push

import android.app.Notification
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.DriverConfigService
import com.didi.sdk.business.api.IPayService
import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.config.api.BizServerConfigBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.business.api.OrderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didichuxing.foundation.spi.ServiceLoader
import com.didi.sdk.business.core.msg.msghandle.RegisterPushControlApollo
import com.didi.sdk.business.core.sfc.home.util.push.TravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import org.json.JSONObject
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.push.PushChannel
import com.peltelin.driver.R
import com.peltelin.driver.clearToggles
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** Messages injected into the push channel reach the handlers the started app registered. */
@RunWith(RobolectricTestRunner::class)
class PushHandlersTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<PushConnService>

    /** The push connection service the app started at launch, created as the system would. */
    @Before
    fun startPushService() {
        val intent = shadowOf(app).nextStartedService
        assertEquals(PushConnService::class.java.name, intent.component!!.className)
        service = Robolectric.buildService(PushConnService::class.java, intent).create().startCommand(0, 1)
        // the config the app fetched at its start has come
        settle { configRequests.get() > answered && configN() == configRequests.get() }
        answered = configRequests.get()
    }

    @After
    fun stopPushService() {
        service.destroy()
        setToggles("{}")
    }

    @Test
    fun configPushRefreshesTheDriverConfig() {
        PushChannel.getInstance().injectText(22, "{}")
        settle { configN() == answered + 1 }
    }

    @Test
    fun serverConfigFetchSendsTheDriversPhoneAndCity() {
        UserSession.getInstance().login("u1", "tk", "d1", "13800000000", "tc")
        LocationService.getInstance().setLocation(30.1, 120.2, 7)
        var answer: String? = null
        BizServerConfigBiz.doGetConfig(server.url("/").toString(), "dBizConfig", object : NetRequestCallback<String> {
            override fun onReceiveResponse(id: String?, result: String?) { answer = result }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
        settle { answer != null }
        val sent = bizRequests.last()
        listOf("version=0.1", "apptype=2", "ostype=2", "phone=13800000000", "city_id=7").forEach { assertTrue(sent, sent.contains(it)) }
        UserSession.getInstance().logout()
    }

    @Test
    fun recordStatePushUpdatesTheOrderCache() {
        inject(unifyReq(991004, """{"orderId":"o1","recordState":2}"""))
        settle { OrderCache.getInstance().getRecordState("o1") == 2 }
        // the same DMC message as JSON text
        PushChannel.getInstance().injectText(PushMessageType.kPushMessageTypeUnifyReq.value, """{"orderId":"o2","recordState":1}""")
        settle { OrderCache.getInstance().getRecordState("o2") == 1 }
    }

    @Test
    fun payPushTellsPayListenersOncePerServingOrder() {
        val results = mutableListOf<String>()
        val listener = IPayService.PayListener { oid, paid, text -> results += "$oid $paid $text" }
        val pay = ServiceLoader.load(IPayService::class.java).first()
        pay.addListener(listener)
        OrderServingService.getInstance().orderManager.addOrder("p1", "serving")
        listOf("p1", "p1", "", "x1", "x1").forEach {
            PushChannel.getInstance().inject(MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeDriverMsgPayReq.value,
                DriverMsgPayReq.Builder().oid(it).build().toByteArray())
        }
        settle { results.size == 3 }
        pay.removeListener(listener)
        val text = app.getString(com.didi.sdk.foundation.pay.R.string.has_paied)
        assertEquals(listOf("p1 true $text", "x1 true $text", "x1 true $text"), results)
        assertTrue(OrderService.getInstance().isPaid("p1"))
    }

    @Test
    fun aJsonMessageReachesAListenerOfTwoTypesOnce() {
        val states = mutableListOf<Int>()
        val inner = HhDmcDiPushListenerInner()
        inner.addListener(object : DmcDiPushListener<PushRecordMsg> {
            override fun getTargetMsgTypes() = intArrayOf(991004, 991005)
            override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) { states += dmcMsg.body!!.recordState }
        })
        inner.onReceive(JSONObject("""{"orderId":"o6","recordState":2}"""))
        assertEquals(listOf(2), states)
    }

    @Test
    fun unknownTypesAndBrokenBodiesAreDropped() {
        inject(unifyReq(991004, "{not json"))
        inject(unifyReq(123456, """{"orderId":"o3","recordState":1}"""))
        PushChannel.getInstance().inject(MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value, byteArrayOf(0x0a, 0x7f, 0x01))
        PushChannel.getInstance().inject(999, 999, ByteArray(0))
        PushChannel.getInstance().injectText(PushMessageType.kPushMessageTypeUnifyReq.value, "[broken")
        PushChannel.getInstance().injectText(4242, "{}")
        settle()
        assertNull(OrderCache.getInstance().getRecordState("o3"))
        // the channel still delivers afterwards
        inject(unifyReq(991004, """{"orderId":"o4","recordState":3}"""))
        settle { OrderCache.getInstance().getRecordState("o4") == 3 }
    }

    @Test
    fun sfcTravelPushesReachTravelObserversWhileRegistered() {
        val got = mutableListOf<Any>()
        val observer = object : TravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) { got += model }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { got += model }
            override fun onReceiveTravelCancel(model: TravelCancelModel) { got += model }
        }
        TravelPushManager.registerListener(observer)
        val channel = PushChannel.getInstance()
        channel.injectText(13, """{"oid":"s1","text":"cancelled","tts":"say"}""")
        channel.injectText(303, """{"oid":"s1"}""")
        channel.injectText(3300, """{"travel_id":"t1","text":"trip off"}""")
        channel.injectText(303, """{"oid":""}""")
        channel.injectText(13, "not json")
        settle { got.size == 3 }
        assertEquals(listOf(OrderCancelModel("s1", "cancelled", "say"), OrderPaidModel("s1"), TravelCancelModel("t1", "trip off")), got)
        TravelPushManager.unregisterListener(observer)
        channel.injectText(303, """{"oid":"s2"}""")
        settle()
        assertEquals(3, got.size)
    }

    @Test
    fun connectionNotificationShowsEachStateTitleAndIdleWorkerConnects() {
        service.destroy()
        shadowOf(app).clearBroadcastIntents()
        setToggles("""{"kfdriver_push_idle_action":{"allow":true,"params":{"white_brands":"all","white_models":"all","back_time_ms":60000}}}""")
        service = Robolectric.buildService(PushConnService::class.java).create()
        service.get().onStartCommand(null, 0, 2) // as the system does, without letting the main thread idle
        assertEquals(app.getString(R.string.push_title_connecting), title())
        assertEquals(PushChannel.STATE_DISCONNECTED, PushChannel.getInstance().state)
        Handler(Looper.getMainLooper()).post {} // the main thread handles a message, then goes idle
        shadowOf(Looper.getMainLooper()).idle() // and the idle worker connects
        assertEquals(PushChannel.STATE_CONNECTED, PushChannel.getInstance().state)
        assertEquals(app.getString(R.string.push_title_connected), title())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "action_link_state_online" })
        PushChannel.getInstance().stop()
        settle()
        assertEquals(app.getString(R.string.push_title_disconnected), title())
        assertEquals("action_link_state_offline", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun registerPushSwitchStoresItsValue() {
        // the switch's store as the app opened it at its first start (Robolectric gives each test a new app)
        val storage = RegisterPushControlApollo::class.java.getDeclaredField("storage").apply { isAccessible = true }
            .get(null) as KVStorageServiceProvider.Storage
        val stored = { storage.getBoolean("REGISTER_PUSH_PARAM", false) }
        setToggles("""{"hhdriver_register_push_switch":{"allow":true}}""")
        assertTrue(stored())
        setToggles("{}")
        assertEquals(false, stored())
    }

    private fun configN() = DriverConfigService.getInstance().config.getInt("n", -1)

    private fun title() = shadowOf(service.get()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)

    private fun unifyReq(id: Int, body: String) = UnifyReq.Builder().id(id).msg_id("m$id").msg_body(body).build().toByteArray()

    private fun inject(bytes: ByteArray) {
        assertTrue(PushChannel.getInstance().inject(MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value, bytes))
    }

    /** Lets the push worker and the main thread finish, until done holds (at most 5 s). */
    private fun settle(done: () -> Boolean = { true }) = waitUntil {
        val latch = CountDownLatch(1)
        ThreadUtils.execute { latch.countDown() }
        latch.await(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        done()
    }

    companion object {
        private val server = MockWebServer()
        private val configRequests = AtomicInteger()
        private var answered = 0
        private val bizRequests = java.util.concurrent.CopyOnWriteArrayList<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path!!.contains("dBizConfig")) MockResponse().setBody("""{"errno":0}""").also { bizRequests += request.path + " " + request.body.readUtf8() }
                    else if (request.path!!.contains("dGetConfig")) MockResponse().setBody("""{"errno":0,"data":{"n":${configRequests.incrementAndGet()}}}""")
                    else MockResponse().setResponseCode(404)
            }
            server.start()
            setToggles("{}")
            System.setProperty("driver.host", server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty("driver.host")
            clearToggles()
        }
    }
}
