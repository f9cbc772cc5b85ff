package com.kf.universal

import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.model.GoodsInfo
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import com.kf.universal.pay.onecar.widget.ProtocolTipsPopWindow
import com.kf.universal.pay.onecar.R
import com.kf.universal.base.web.WebActivityIntent
import com.didichuxing.omega.sdk.init.OmegaSDK
import android.view.View
import android.widget.TextView
import com.peltelin.driver.awaitValue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalPayTest {
    private val server = MockWebServer()

    /** A pay call as the cashier declares its services. */
    interface PrepayRpc : RpcService {
        @Path("/prepay")
        fun prepay(@BodyParameter("") params: Map<String, Any?>, @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<BaseResponse>): Any?
    }

    @Before
    fun setUp() {
        server.start()
        UserSession.getInstance().login("u7", "tk", "d1", "", "")
    }

    @After
    fun tearDown() {
        UserSession.getInstance().logout()
        server.shutdown()
    }


    private fun prepay(http: HttpManager): Any {
        var answer: Any? = null
        @Suppress("UNCHECKED_CAST")
        val callback = HttpCallback(RuntimeEnvironment.getApplication(), PrepayInfo::class.java, object : PayServiceCallback<PrepayInfo> {
            override fun onSuccess(data: PrepayInfo) { answer = data }
            override fun onFail(error: Error) { answer = error }
        }) as RpcService.Callback<BaseResponse>
        http.createService(PrepayRpc::class.java).prepay(http.request(mapOf("amount" to 12)), callback)
        return awaitValue { answer }
    }

    @Test
    fun payHttpLayerSendsTheBaseParams_serverErrorsAndNetworkFailureBecomeErrors() {
        val app = RuntimeEnvironment.getApplication()
        val params = UniversalPayParams().apply { oid = "o1"; bid = 260 }
        val http = HttpManager(app, params, server.url("/pay").toString())
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"union_pay_params":{"orderInfo":"tn-1"}}}"""))
        assertEquals("tn-1", (prepay(http) as PrepayInfo).unionPayParams.orderInfo)
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, listOf("\"oid\":\"o1\"", "\"product_id\":\"260\"", "\"token\":\"tk\"", "\"lang\":\"zh-CN\"", "\"amount\":12").all { it in body })

        server.enqueue(MockResponse().setBody("""{"errno":1012,"errmsg":"order closed"}"""))
        (prepay(http) as Error).let { assertEquals(1012 to "order closed", it.code to it.msg) }

        server.shutdown()
        (prepay(http) as Error).let { assertEquals(-1 to "Network error, please try again", it.code to it.msg) }
    }

    @Test
    fun savingsCardShowsItsGoodsAndReportsTaps_infoOpensThePayWebPage() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val card = UniversalPaySaveCardView(activity)
        card.update(null)
        assertEquals(View.GONE, card.visibility)
        val clicks = mutableListOf<Pair<String?, Int>>()
        card.addListener(object : ICardView.CardListener {
            override fun onClick(goodsId: String?, selected: Int) { clicks += goodsId to selected }
        })
        card.update(GoodsInfo().apply { goodsId = "g1"; title = "Saver"; goodsName = "Saver card {9.9}"; price = "{9.9}"; originPrice = "19.9"; goodsUrl = "https://pay.example/card" })
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("Saver card 9.9", card.findViewById<TextView>(R.id.save_card_name).text.toString())
        assertEquals("[19.9]", card.findViewById<TextView>(R.id.save_card_origin_price).text.toString())
        card.performClick()
        assertEquals(listOf<Pair<String?, Int>>("g1" to 1), clicks)
        assertTrue(OmegaSDK.getEvents().any { it["event_id"] == "kf_pay_economic_card_button_ck" && it["sku_id"] == "g1" })
        card.findViewById<View>(R.id.save_card_desc_info).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivityIntent.ACTION to activity.packageName, page.action to page.`package`)
        assertEquals("https://pay.example/card", page.getStringExtra(WebActivityIntent.KEY_URL))
    }

    @Test
    fun monthPayTipStaysUntilItsCloseButton() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val anchor = View(activity).also { activity.setContentView(it) }
        var closed = false
        val tips = ProtocolTipsPopWindow(activity).apply { closeCallback = { closed = true } }
        tips.show(anchor, "Month pay terms")
        val popup = tips.popupWindow!!
        assertTrue(popup.isShowing && !popup.isOutsideTouchable)
        assertEquals("Month pay terms", tips.contentView.findViewById<TextView>(R.id.pay_tips_text).text.toString())
        tips.contentView.findViewById<View>(R.id.pay_tips_close).performClick()
        assertTrue(!popup.isShowing && closed)
    }
}
