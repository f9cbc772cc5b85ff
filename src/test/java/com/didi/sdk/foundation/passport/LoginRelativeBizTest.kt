package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginRelativeBizTest {

    private val answers = LinkedBlockingQueue<Any>()

    private inline fun <reified T> callback() = object : NetRequestCallback<T> {
        override fun onReceiveResponse(url: String?, result: T?) { answers.put(result as Any) }
        override fun onReceiveError(url: String?, error: BaseNetResponse?) { answers.put("error ${error?.errno}") }
    }

    @Test
    fun loginRequestsCarryTicketCityAndLocationAndParseErrno() {
        MockWebServer().use { server ->
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            LocationService.getInstance().setLocation(30.5, 120.25, 5)
            server.enqueue(MockResponse().setBody("""{"errno":${LoginRelativeBiz.ERRNO_JUMP_WEB},"errmsg":"h5"}"""))
            server.enqueue(MockResponse().setBody("""{"errno":0}"""))
            server.enqueue(MockResponse().setResponseCode(500))
            val biz = LoginRelativeBiz()

            biz.doLoginByTicket("tk", null, callback<LoginResponse>())
            assertEquals("error ${LoginRelativeBiz.ERRNO_JUMP_WEB}", answers.poll(5, TimeUnit.SECONDS))
            val login = server.takeRequest()
            assertEquals("/dLogin/index", login.path)
            val body = login.body.readUtf8()
            assertTrue(body, body.contains("token=tk") && Regex("(^|&)id_card_no=(&|$)").containsMatchIn(body))
            assertTrue(body, body.contains("city_id=5"))

            biz.dChangeTicket("c9", callback<ChildCompanyResponse>())
            assertEquals(0, (answers.poll(5, TimeUnit.SECONDS) as BaseNetResponse).errno)
            val change = server.takeRequest()
            assertTrue(change.path!!.endsWith("dChangeTicket"))
            val changeBody = change.body.readUtf8()
            assertTrue(changeBody, changeBody.contains("sub_company_id=c9") && changeBody.contains("lat=30.5") && changeBody.contains("lng=120.25"))

            biz.doCheckIdCardStatus("tk", callback<NCheckIdStatusResponse>())
            assertEquals("error -1", answers.poll(5, TimeUnit.SECONDS))
        }
    }
}
