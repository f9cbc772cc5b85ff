package com.didi.sdk.business.core.modesettings

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse
import com.didi.sdk.business.core.modesettings.view.fragment.ModeSettingFragment
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The listen-mode page, opened through ModeSettingsApi as the server dialog's scheme 5 does, on the app's backend. */
@RunWith(RobolectricTestRunner::class)
class ModeSettingPageTest {
    private val server = MockWebServer()
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
    private val stored = """{"errno":0,"data":{
        "dispatch_order":{"title":"Destination","dest_level":[{"title":"Near","value":1,"selected":true},{"title":"Far","value":2}]},
        "fiter_order":{"title":"Free picker","free_picker":false},
        "good_order":{"title":"Good orders","distance":[{"title":"3 km","value":3,"selected":true},{"title":"5 km","value":5}]}}}"""

    /** Answers per path, in order; the home page's own requests get an empty success. */
    private val answers = mutableMapOf<String, MutableList<MockResponse>>()
    private val received = java.util.concurrent.LinkedBlockingQueue<String>()

    private fun answer(method: String, response: MockResponse) = answers.getOrPut("/$method") { mutableListOf() }.add(response)

    private fun takeRequest(method: String) = generateSequence { received.poll(5, TimeUnit.SECONDS) }.first { it == "/$method" }

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath
                received += path
                return answers[path]?.removeFirstOrNull() ?: MockResponse().setBody("""{"errno":0}""")
            }
        }
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun openPage(): ModeSettingFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ModeSettingsApi.getInstance().updateModeSetting(0)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag(ModeSettingRouter.TAG) as ModeSettingFragment
    }

    private fun ModeSettingFragment.row(text: String) =
        (0 until rows().childCount).map { rows().getChildAt(it) as ViewGroup }.flatMap { section ->
            (0 until section.childCount).map { section.getChildAt(it) }
        }.first { (it as ViewGroup).getChildAt(0).let { t -> (t as TextView).text == text } }

    private fun ModeSettingFragment.rows() = requireView().findViewById<ViewGroup>(R.id.mode_setting_layout)

    @Test
    fun editedSettingsAreSavedAndReadBack_aServerErrorKeepsTheStoredOnes() {
        ListenModeStore.getInstance().setResponse(Gson().fromJson(stored, ListenModeResponse::class.java))
        var page = openPage()
        assertTrue(page.isAdded)
        assertEquals(2, page.rows().childCount)
        page.row("Far").performClick()
        page.row("Free picker").performClick()
        page.row("5 km").performClick()
        assertTrue(page.row("Far").isSelected && !page.row("Near").isSelected)

        page.requireView().findViewById<TextView>(R.id.order_setting_save_setting).performClick()
        takeRequest(ModeSettingSaver.METHOD)
        waitUntil { !page.isAdded }
        assertFalse(page.isAdded)
        assertEquals(app.getString(R.string.hh_modesettings_mode_setting_order_pattern_exit_tts_default), ShadowToast.getTextOfLatestToast())
        val saved = ListenModeStore.getInstance().getResponse().data
        assertEquals(listOf(false, true), saved.dispatchOrder.destLevel.map { it.selected })
        assertTrue(saved.fiterOrder.freePicker)
        assertEquals(listOf(false, true), saved.goodOrder.distance.map { it.selected })

        page = openPage()
        assertTrue(page.row("Far").isSelected)
        page.row("Near").performClick()
        answer(ModeSettingSaver.METHOD, MockResponse().setResponseCode(500))
        page.requireView().findViewById<TextView>(R.id.order_setting_save_setting).performClick()
        takeRequest(ModeSettingSaver.METHOD)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.hh_modesettings_config_fail_toast) }
        assertEquals(app.getString(R.string.hh_modesettings_config_fail_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(false, true), ListenModeStore.getInstance().getResponse().data.dispatchOrder.destLevel.map { it.selected })
    }

    @Test
    fun refreshStoresTheServersSettings_backClosesThePage() {
        answer(com.didi.sdk.business.core.modesettings.api.ListenModeApi.METHOD, MockResponse().setBody(stored))
        ListenModeStore.getInstance().setResponse(null)
        ModeSettingsApi.getInstance().refresh()
        takeRequest(com.didi.sdk.business.core.modesettings.api.ListenModeApi.METHOD)
        waitUntil { ListenModeStore.getInstance().getResponse() != null }
        assertEquals("Destination", ListenModeStore.getInstance().getResponse().data.dispatchOrder.title)

        val page = openPage()
        page.requireView().findViewById<TextView>(R.id.mode_setting_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isAdded)
        assertNull(page.activity?.supportFragmentManager?.findFragmentByTag(ModeSettingRouter.TAG))
    }
}
