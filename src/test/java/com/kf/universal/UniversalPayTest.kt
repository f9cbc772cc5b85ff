package com.kf.universal

import android.os.Looper
import com.didi.sdk.business.api.UserSession
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.fourssdjbf
import com.kf.universal.auth.api.verify.VerifyServiceImpl
import com.kf.universal.auth.api.verify.bean.VerifyBean
import com.kf.universal.base.http.HttpManager
import com.kf.universal.base.http.callback.HttpCallback
import com.kf.universal.base.http.callback.PayServiceCallback
import com.kf.universal.base.http.model.BaseResponse
import com.kf.universal.base.http.model.Error
import com.kf.universal.open.param.UniversalPayParams
import com.kf.universal.pay.sdk.method.finmonthpay.MonthPayMethod
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.unionpay.UnionPayMethod
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.kf.universal.pay.sdk.method.model.GoodsInfo
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import com.kf.universal.pay.onecar.widget.ProtocolTipsPopWindow
import com.kf.universal.pay.onecar.R
import com.kf.universal.base.web.WebActivityIntent
import com.didichuxing.omega.sdk.init.OmegaSDK
import android.view.View
import android.widget.TextView
import com.peltelin.driver.MainActivity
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
import java.io.IOException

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
        System.clearProperty("pay.service.host")
        server.shutdown()
    }

    private fun <T> await(result: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    private fun prepay(http: HttpManager): Any {
        var answer: Any? = null
        @Suppress("UNCHECKED_CAST")
        val callback = HttpCallback(RuntimeEnvironment.getApplication(), PrepayInfo::class.java, object : PayServiceCallback<PrepayInfo> {
            override fun onSuccess(data: PrepayInfo) { answer = data }
            override fun onFail(error: Error) { answer = error }
        }) as RpcService.Callback<BaseResponse>
        http.createService(PrepayRpc::class.java).prepay(http.request(mapOf("amount" to 12)), callback)
        return await { answer }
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
    fun verifyChannelListCarriesKycsAndPrice() {
        System.setProperty("pay.service.host", server.url("").toString().trimEnd('/'))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"channel_list":[{"channel_id":3,"name":"bank"}]}}"""))
        var channels: VerifyBean? = null
        VerifyServiceImpl(RuntimeEnvironment.getApplication()).listChannelsWithParams("cashier", "tk2", 7, true, 990, object : fourssdjbf.fourzmyuyx_2<VerifyBean> {
            override fun onSuccess(result: VerifyBean) { channels = result }
            override fun onFailure(e: IOException) = throw e
        })
        assertEquals(3, await { channels }.data.channelList[0].channelId)
        val request = server.takeRequest()
        assertEquals("/web_wallet/passenger/pay/v2/channel/list", request.path)
        val body = request.body.readUtf8()
        assertTrue(body, listOf("\"kycs\":true", "\"price\":\"990\"", "\"token\":\"tk2\"", "\"unifiedProductId\":\"7\"").all { it in body })
    }

    @Test
    fun monthPayAndUnionPayEndCancelledWithoutSuccess() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val callback = object : PayMethod.PayCallback {
            override fun onSuccess() { events += "success" }
            override fun onFail(code: Int, message: String?) { events += "fail $code" }
            override fun onCancel() { events += "cancel" }
        }
        val monthPay = MonthPayMethod(activity).apply { setCallBack(callback); setChannelInfo(PayMethod.ChannelInfo(308)) }
        monthPay.dopay(PrepayInfo().apply { monthPayParams = PrepayInfo.MonthPayParams().apply { orderId = "o1"; actualAmount = 1200 } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ThirdPayResult.PAY_CANCEL, monthPay.payResult)
        assertEquals(emptyList<String>(), events)

        val unionPay = UnionPayMethod<PrepayInfo>(activity).apply { setCallBack(callback) }
        unionPay.dopay(PrepayInfo().apply { unionPayParams = PrepayInfo.UnionPayParams().apply { orderInfo = "tn-1" } })
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("tn-1", started.getStringExtra("orderInfo"))
        Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started).setup()
        assertEquals(listOf("fail 1"), events)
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
