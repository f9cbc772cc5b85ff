package com.didi.payment.sign

import com.didi.payment.sign.constant.KFSignParms
import com.didi.payment.sign.sdk.open.callback.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.monthpay.MonthPayImpl
import com.didi.payment.sign.view.activity.SignListActivity
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignServiceTest {
    private val server = MockWebServer()
    private val marketing = MockWebServer()
    private var lastPage: SignListActivity? = null

    @Before
    fun setUp() {
        server.start()
        marketing.start()
        System.setProperty("common.sign.host", marketing.url("").toString().trimEnd('/'))
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        UserSession.getInstance().login("u7", "tk", "d1", "", "")
    }

    @After
    fun tearDown() {
        UserSession.getInstance().logout()
        System.clearProperty("common.sign.host")
        marketing.shutdown()
        server.shutdown()
    }

    /** Opens the sign list as the navigator does and waits for the server's answer on the page. */
    private fun signPageStatus(answer: MockResponse): String {
        server.enqueue(answer)
        val app = RuntimeEnvironment.getApplication()
        SignPageNavigator.openSignList(app, KFSignParms().apply { channelId = 408 })
        val page = Robolectric.buildActivity(SignListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        lastPage = page
        waitUntil { page.statusView.text != app.getString(com.peltelin.driver.R.string.sign_status_loading) }
        return page.statusView.text.toString()
    }

    @Test
    fun signPageShowsTheServersStatus_notSignedUnlessTheServerSaysSigned() {
        marketing.enqueue(MockResponse().setBody("""{"errNo":0,"content":"Ride now, pay later"}"""))
        assertEquals("Password-free payment is off", signPageStatus(MockResponse().setBody("""{"errno":0,"sign_status":0}""")))
        waitUntil { lastPage!!.contentView.text.isNotEmpty() }
        assertEquals("Ride now, pay later", lastPage!!.contentView.text.toString())
        val content = marketing.takeRequest()
        assertEquals("/freepay/info", content.path)
        val contentBody = content.body.readUtf8()
        assertEquals(true, contentBody.contains("\"event\":\"show_content\"") && contentBody.contains("\"location\":\"sign_list\""))
        val query = server.takeRequest()
        assertEquals("/pay/web_wallet/passenger/withholdSignInfo", query.path)
        assertEquals("tk", query.getHeader("token"))
        assertEquals(true, query.body.readUtf8().contains("\"uid\":\"u7\""))
        val shown = OmegaSDK.getEvents().last { it["event_id"] == "kf_payset_sign_channel_sw" }
        assertEquals("u7", shown["passenger_id"])

        assertEquals("Password-free payment is on", signPageStatus(MockResponse().setBody("""{"errno":0,"sign_status":1}""")))
        assertEquals("Password-free payment is off", signPageStatus(MockResponse().setBody("""{"errno":1001,"sign_status":1}""")))
        assertEquals("Password-free payment is off", signPageStatus(MockResponse().setResponseCode(500)))
    }

    @Test
    fun monthPaySigningIsDoneOnlyWhenTheServerSaysSigned() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val results = mutableListOf<String>()
        val channel = MonthPayImpl(activity)
        val callback = object : SignCallback {
            override fun onSuccess() { results += "signed" }
            override fun onFailure(code: Int, message: String?) { results += "failed $code" }
        }
        fun signAndReturn(answer: MockResponse): String {
            server.enqueue(answer)
            channel.sign(SignParam().apply { channelId = 408 }, callback)
            val before = results.size
            channel.onActivityResume()
            waitUntil { results.size > before }
            return results.last()
        }
        assertEquals("signed", signAndReturn(MockResponse().setBody("""{"errno":0,"sign_status":1}""")))
        assertEquals("failed 1001", signAndReturn(MockResponse().setBody("""{"errno":1001,"errmsg":"closed"}""")))
        channel.onActivityResume()
        assertEquals("resuming again polls nothing", 2, results.size)
    }
}
