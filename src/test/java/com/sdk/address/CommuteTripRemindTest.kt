package com.sdk.address

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.waitUntil
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.BaseCommuteContainer
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.address.commute.container.TripRemindContainer
import com.sdk.poibase.AddressParam
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** A plain host page of the test for the commute sections. */
class CommuteHostActivity : FragmentActivity(), ICommuteItemContract.ICommuteActivity {
    val results = mutableListOf<Boolean>()
    var loading = false

    override fun notifyHostActivityResult(container: BaseCommuteContainer, success: Boolean) { results.add(success) }
    override fun showLoadingView(cancelable: Boolean) { loading = true }
    override fun hideLoadingView() { loading = false }
}

/** Commute trip reminders: times and the message switch read and changed on the address server. */
@RunWith(RobolectricTestRunner::class)
class CommuteTripRemindTest {
    private val host = Robolectric.buildActivity(CommuteHostActivity::class.java).setup().get()
    private val server = MockWebServer().apply { start() }
    private val page = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }

    init {
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        host.setContentView(page)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun content(id: Int) = page.findViewById<View>(id).findViewById<TextView>(R.id.quick_item_content_view).text.toString()

    private fun pickTime(rowId: Int, hour: Int, minute: Int) {
        page.findViewById<View>(rowId).findViewById<View>(R.id.quick_item_content_hot_area).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("tag_select_commute_time") as DialogFragment).dialog as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun loadsTimesChangesThemAndTheSwitchAndKeepsTimesOnServerError() {
        InfoGatheringExplainContainer(host).onCreateView(host.layoutInflater, page, AddressParam<Any, Any>())
        val container = TripRemindContainer(host)
        container.onCreateView(host.layoutInflater, page, AddressParam<Any, Any>().apply { userId = "u1" })
        server.enqueue(MockResponse().setBody("""{"errno":0,"commuteInfo":{"toWorkTime":"08:30","toHomeTime":"18:00","isTripMessageTipsOpen":0}}"""))
        assertTrue(container.onLoadData())
        waitUntil { host.results.isNotEmpty() }
        assertEquals(listOf(true), host.results)
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS)!!.path!!.endsWith("poi/commute/getCommuteInfo"))
        assertEquals("08:30", content(R.id.trip_remind_work_time_view))
        assertEquals("18:00", content(R.id.trip_remind_home_time_view))

        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        pickTime(R.id.trip_remind_work_time_view, 9, 15)
        waitUntil { content(R.id.trip_remind_work_time_view) == "09:15" }
        assertEquals("09:15", content(R.id.trip_remind_work_time_view))
        val update = server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(update, update.contains("to_work_time=09%3A15") && !update.contains("commute_push_switch"))

        server.enqueue(MockResponse().setResponseCode(500))
        pickTime(R.id.trip_remind_home_time_view, 19, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(host.getString(R.string.poi_one_address_error_message), ShadowToast.getTextOfLatestToast())
        assertEquals("18:00", content(R.id.trip_remind_home_time_view))
        assertFalse(host.loading)
        server.takeRequest(1, TimeUnit.SECONDS)

        val switch = page.findViewById<View>(R.id.commuting_msg_remind_view).findViewById<View>(R.id.quick_item_switch_view)
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        switch.performClick()
        waitUntil { switch.isSelected }
        assertTrue(switch.isSelected)
        assertTrue(server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8().contains("commute_push_switch=1"))
        val tracked = OmegaSDK.getEvents().last { it["event_id"] == "kf_address_setting_item_ck" }
        assertEquals("commute_msg", tracked["function_name"])
        assertEquals(1, tracked["result"])
        assertEquals(host.getString(R.string.commute_text_info_explain), (page.getChildAt(0) as TextView).text.toString())
    }
}
