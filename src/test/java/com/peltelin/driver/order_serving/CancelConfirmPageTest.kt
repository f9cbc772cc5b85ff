package com.peltelin.driver.order_serving

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.cancelconfirm.CancelConfirmActivity
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse.CancelInfo
import com.peltelin.driver.order_serving.tripend.widget.BottomButtonsView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CancelConfirmPageTest {

    private fun launch(oid: String?) = Robolectric.buildActivity(CancelConfirmActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CancelConfirmActivity::class.java)
            .putExtra("params_oid", oid)
            .putExtra("params_data", CancelInfo.ReassignInfo().apply {
                reassignTitle = "Order will be reassigned"; retentionMsg = "Keep it for {5 min}?"
                buttons = listOf(CancelInfo.Button().apply { text = "Keep" })
                reassignExplainMsg = listOf("a", "b")
            })).setup()

    @Test
    fun nativePageShowsReassignInfoAndConfirmCancelsOrderThenCloses() {
        val calls = LinkedBlockingQueue<String>()
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.path!!.startsWith("/dCancelOrder")) { calls += request.body.readUtf8(); MockResponse().setBody("""{"errno":0}""") }
                    else MockResponse().setResponseCode(404)
            }
            start()
        }
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        val activity = launch("o7").get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Order will be reassigned", activity.findViewById<TextView>(R.id.tv_reassign_title).text.toString())
        assertEquals("Keep it for 5 min?", activity.findViewById<TextView>(R.id.tv_retention_msg).text.toString())
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.ll_reassign_explain).childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_cancel_rule).visibility)
        val buttons = activity.findViewById<BottomButtonsView>(R.id.bottom_btns)
        assertEquals("Keep", buttons.leftButton.text.toString())
        assertEquals(activity.getString(R.string.hh_main_cancel_btn_confirm), buttons.rightButton.text.toString())

        buttons.rightButton.performClick()
        assertTrue(calls.poll(5, TimeUnit.SECONDS)!!.contains("order_id=o7"))
        repeat(200) {
            if (activity.isFinishing) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        runCatching { server.shutdown() }
    }

    @Test
    fun pageWithoutOrderIdClosesAndReturnButtonCloses() {
        assertTrue(launch(null).get().isFinishing)
        val activity = launch("o8").get()
        assertFalse(activity.isFinishing)
        activity.findViewById<BottomButtonsView>(R.id.bottom_btns).leftButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
