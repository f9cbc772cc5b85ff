package com.peltelin.driver.serving

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AgreementAndDrunkRequestsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun <T> await(read: () -> T?): T {
        var value: T? = null
        waitUntil { read().also { value = it } != null }
        return value!!
    }

    private fun drunkBroadcasts() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .count { it.action == DrunkReportHelper.DRUNK_REPORT_SUCCEED_ACTION }

    @Test
    fun signAgreementPostsSceneAndDocAndAnswersInTheCallback() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"signed"}"""))
        var answer: BaseNetResponse? = null
        runBlocking {
            SignAgreementBiz.requestSignAgreement("register", "doc-7", object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) { answer = result }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) { answer = response }
            })
        }
        assertEquals("signed", await { answer }.errmsg)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dSignAgreement/index", sent.path)
        assertTrue(sent.body.readUtf8().contains("scene=register&doc_id=doc-7"))
    }

    @Test
    fun drunkReportGetsQuestionPostsAnswerAndBroadcastsOnlyOnSuccess() {
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"question_id":"q1","title":"Is the passenger drunk?"}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val infos = mutableListOf<Any>()
        val infoCallback = object : DrunkReportHelper.RequestReportInfoCallback {
            override fun onGetReportInfo(data: DrunkReportInfo.Data) { infos += data }
            override fun onGetReportInfoFailed() { infos += "failed" }
        }
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        assertEquals("q1", (await { infos.firstOrNull() } as DrunkReportInfo.Data).questionId)
        DrunkReportHelper.requestWhenWaitPassenger("o1", infoCallback)
        assertEquals("failed", await { infos.getOrNull(1) })
        repeat(2) { assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("order_id=o1")) }

        val results = mutableListOf<String>()
        val page = object : DrunkReportHelper.TripInfoPageReportCallback() {
            override fun onReportFailed() { results += "failed" }
        }
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"text":"Thanks"}}"""))
        DrunkReportHelper.report("o1", "q1", "1", page)
        await { if (drunkBroadcasts() == 1) true else null }
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("order_id=o1&question_id=q1&answer_type=1"))

        server.enqueue(MockResponse().setBody("""{"errno":1001,"errmsg":"expired"}"""))
        DrunkReportHelper.report("o1", "q1", "2", page)
        assertEquals("failed", await { results.firstOrNull() })
        val before = server.requestCount
        DrunkReportHelper.report("o1", "", "2", object : DrunkReportHelper.ReportCallback {
            override fun onReportFailed() { results += "empty" }
            override fun onReportSucceed(data: DrunkReportResult.Data) { results += "ok" }
        })
        assertEquals(listOf("failed", "empty"), results)
        assertEquals(before, server.requestCount)
        assertEquals(1, drunkBroadcasts())
    }

    @Test
    fun drunkWakeReminderPostsTheOrderOffTheMainThread() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        var answer: Pair<DrunkWakeInfo?, Boolean>? = null
        DrunkWakeBiz.requestDrunkWakeInfo("o9", object : NetRequestCallback<DrunkWakeInfo> {
            override fun onReceiveResponse(id: String?, result: DrunkWakeInfo?) { answer = result to (Looper.myLooper() == Looper.getMainLooper()) }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { answer = null to true }
        })
        val (info, onMain) = await { answer }
        assertEquals(0, info!!.errno)
        assertEquals(false, onMain)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /dDrunkReminder", "${sent.method} ${sent.path}")
        assertTrue(sent.body.readUtf8().contains("order_id=o9"))
    }
}
