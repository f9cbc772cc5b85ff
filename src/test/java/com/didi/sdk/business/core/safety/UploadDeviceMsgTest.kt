package com.didi.sdk.business.core.safety

import android.util.Base64
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.UserType
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** The safety device-info upload to the app's backend. */
@RunWith(RobolectricTestRunner::class)
class UploadDeviceMsgTest {

    private fun logged(text: String) = waitUntil { ShadowLog.getLogsForTag("SafetyCollect").any { it.msg == text } }

    @Test
    fun reportIsPostedAsBase64Json_errnoNotZeroIsLoggedAsFailure() {
        val server = MockWebServer()
        server.start()
        try {
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            val report = ReportMsg(CollectType.WIFI, UserType.DRIVER, listOf(mapOf("ssid" to "home", "level" to -40.0)), 1700000000000)
            server.enqueue(MockResponse().setBody("""{"errno":0}"""))
            UploadDeviceMsgManager.upload("wifi", report)
            val body = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8()).asJsonObject
            val decoded = String(Base64.decode(body["param"].asString, Base64.NO_WRAP))
            assertEquals(report, Gson().fromJson(decoded, ReportMsg::class.java))
            logged("wifi, upload success")

            server.enqueue(MockResponse().setBody("""{"errno":3,"errmsg":"bad sign"}"""))
            UploadDeviceMsgManager.upload("bluetooth", report)
            logged("bluetooth, upload fail, errno=3, errmsg=bad sign")
        } finally {
            server.shutdown()
        }
    }
}
