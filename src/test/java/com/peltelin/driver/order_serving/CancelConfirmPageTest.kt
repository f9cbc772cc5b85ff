package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.awaitValue
import com.peltelin.driver.endServing
import com.peltelin.driver.serveOrder
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity
import com.peltelin.driver.order_serving.serving.OrderServingActivity
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse.CancelInfo
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.tripend.widget.BottomButtonsView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The serving page's parts that ask the server: cancel (through the cancel-confirm page), the drunk report, a grab. */
@RunWith(RobolectricTestRunner::class)
class CancelConfirmPageTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val answers = ConcurrentHashMap<String, LinkedBlockingQueue<String>>()
    private val requests = LinkedBlockingQueue<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.substring(1).substringBefore('?')
                val body = answers[path]?.poll() ?: return MockResponse().setResponseCode(404)
                requests += "$path ${request.body.readUtf8()}"
                return MockResponse().setBody(body)
            }
        }
        start()
    }

    /** The server answers path with these bodies, one per request. */
    private fun answer(path: String, vararg bodies: String) { answers[path] = LinkedBlockingQueue(bodies.toList()) }

    private fun sent(path: String) = generateSequence { requests.poll(5, TimeUnit.SECONDS) }.first { it.startsWith("$path ") }


    /** An order taken, put in service as the app puts a won order: its serving page opens. */
    private fun takeOrder(oid: String): OrderServingActivity {
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        return serveOrder(NOrderInfo().apply { mOrderId = oid }).get()
    }

    @After
    fun tearDown() {
        endServing()
        runCatching { server.shutdown() }
    }

    @Test
    fun cancelOnTheServingPageShowsTheServerReassignInfoAndConfirmCancelsTheOrder() {
        answer("dGetPreCancelInfo", """{"errno":1}""", """{"errno":0,"data":{"reassign_info":{"reassign_title":"Order will be reassigned",
            "retention_msg":"Keep it for {5 min}?","buttons":[{"text":"Keep"}],"reassign_explain_msg":["a","b"]}}}""")
        answer("dCancelOrder", """{"errno":0}""")
        val page = takeOrder("o7")
        val cancel = page.findViewById<View>(R.id.serving_cancel_btn)
        cancel.performClick()
        assertEquals(app.getString(R.string.driver_sdk_local_err_network), awaitValue { ShadowToast.getTextOfLatestToast() })
        assertNull(shadowOf(page).nextStartedActivity)

        cancel.performClick()
        assertTrue(sent("dGetPreCancelInfo").contains("order_id=o7"))
        val activity = Robolectric.buildActivity(CancelConfirmActivity::class.java, awaitValue { shadowOf(page).nextStartedActivity }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Order will be reassigned", activity.findViewById<TextView>(R.id.tv_reassign_title).text.toString())
        assertEquals("Keep it for 5 min?", activity.findViewById<TextView>(R.id.tv_retention_msg).text.toString())
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.ll_reassign_explain).childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_cancel_rule).visibility)
        val buttons = activity.findViewById<BottomButtonsView>(R.id.bottom_btns)
        assertEquals("Keep", buttons.leftButton.text.toString())
        assertEquals(activity.getString(R.string.hh_main_cancel_btn_confirm), buttons.rightButton.text.toString())

        buttons.rightButton.performClick()
        assertTrue(sent("dCancelOrder").contains("order_id=o7"))
        awaitValue { activity.isFinishing.takeIf { it } }
        assertTrue(page.isFinishing)
    }

    @Test
    fun pageWithoutOrderIdClosesAndReturnButtonCloses() {
        fun launch(oid: String?) = Robolectric.buildActivity(CancelConfirmActivity::class.java,
            Intent(app, CancelConfirmActivity::class.java).putExtra("params_oid", oid).putExtra("params_data", CancelInfo.ReassignInfo())).setup().get()
        assertTrue(launch(null).isFinishing)
        val activity = launch("o8")
        assertFalse(activity.isFinishing)
        activity.findViewById<BottomButtonsView>(R.id.bottom_btns).leftButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drunkReportAnswerOnTheRowSendsTheReport() {
        answer("dGetDrunkReportInfo", """{"errno":0,"data":{"question_id":"q1","title":"Is the passenger drunk?",
            "answers":[{"text":"Yes","answer_type":"1"},{"text":"No","answer_type":"2"}]}}""")
        answer("dDrunkReport", """{"errno":0,"data":{"text":"Thanks"}}""")
        val page = takeOrder("o9")
        val row = page.findViewById<LinearLayout>(R.id.serving_drunk_report)
        val title = page.findViewById<TextView>(R.id.serving_drunk_report_title)
        awaitValue { row.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Is the passenger drunk?", title.text.toString())

        (row.getChildAt(2) as Button).performClick()
        assertTrue(sent("dDrunkReport").contains("order_id=o9&question_id=q1&answer_type=2"))
        awaitValue { title.takeIf { it.text.toString() == "Thanks" } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun badJsonGrabAnswerShowsTheReadableText() {
        answer("dStriveOrder", "[]")
        val page = takeOrder("o10")
        BroadcastUtils.sendBroadcast("action_serial_view_show") { it.putExtra("param_serial_broad_order", BroadOrder("s10").apply { mOrderType = 4 }) }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1_001) // past the card's double-tap guard
        page.findViewById<BroadOrderButton>(R.id.btn_confirm).performClick()
        val dialog = awaitValue { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        assertEquals(app.getString(R.string.driver_sdk_local_err_request), shadowOf(dialog).message.toString())
    }
}
