package com.peltelin.driver.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.ButtonClickCallback
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LoginIntents
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.peltelin.driver.MainActivity
import com.peltelin.driver.awaitValue
import com.peltelin.driver.dismissPermissionDialogs
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Server dialogs shown through the dialog service on the home activity, and what their buttons do. */
@RunWith(RobolectricTestRunner::class)
class DialogActionsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() {
        resetClickGuard()
        server.shutdown()
        UserSession.getInstance().logout()
        dismissPermissionDialogs(activity)
    }

    private fun button(text: String, schemeType: Int, block: DialogButtonInfo.() -> Unit = {}) =
        DialogButtonInfo.Builder().text(text).schemeType(schemeType).type(1).build().apply(block)

    private fun show(vararg buttons: DialogButtonInfo, block: DialogInfo.() -> Unit = {}): DialogFragment {
        val info = DialogInfo().apply {
            title = "Notice"
            content = "Server {text}"
            button = arrayListOf(*buttons)
            block()
        }
        val fragment = DialogService.getInstance().showDialog(activity, info)!!
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    private fun tap(fragment: DialogFragment, id: Int) {
        resetClickGuard()
        fragment.text(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dialogShowsTitleContentAndButtons_urlButtonsOpenTheirPages() {
        val fragment = show(button("Open", -1) { url = "https://example.org/rules" }, button("Close", 0))
        assertEquals("Notice", fragment.text(R.id.titleView).text.toString())
        assertEquals("Server text", fragment.text(R.id.contentView).text.toString())
        assertEquals("Open", fragment.text(R.id.positiveButton).text.toString())
        assertEquals("Close", fragment.text(R.id.negativeButton).text.toString())

        tap(fragment, R.id.positiveButton)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/rules", opened.dataString)

        OrderServingService.getInstance().orderManager.addOrder("o42", "serving")
        tap(show(button("Detail", 1)), R.id.positiveButton)
        OrderServingService.getInstance().orderManager.removeOrder("o42")
        val detail = shadowOf(activity).nextStartedActivity.data!!
        assertEquals("o42", detail.getQueryParameter("oid"))
        assertEquals("260", detail.getQueryParameter("product"))

        tap(show(button("In app", -1) { url = "kfdriver://order/list" }), R.id.positiveButton)
        val inApp = shadowOf(activity).nextStartedActivity
        assertEquals("kfdriver://order/list", inApp.dataString)
        assertEquals(activity.packageName, inApp.`package`)
    }

    @Test
    fun loginButtonOpensLoginOnlyForASignedInSession() {
        shadowOf(activity).nextStartedActivity // the signed-out start's own sign-in page
        tap(show(button("Sign in", 11)), R.id.positiveButton)
        assertNull(shadowOf(activity).nextStartedActivity)

        UserSession.getInstance().login("u1", "token", "d1", "138", "t")
        val fragment = show(button("Sign in", 11))
        tap(fragment, R.id.positiveButton)
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(LoginIntents.ACTION_LOGIN, login.action)
        assertEquals(LoginSdk.getLoginActivityName(), login.component?.className)
        assertFalse(fragment.isAdded)
    }

    @Test
    fun modeSettingsButtonAsksForTheUpdateWithItsSource() {
        val sources = mutableListOf<Int>()
        val listener = object : ModeSettingsApi.Listener {
            override fun onUpdateModeSetting(source: Int) { sources += source }
            override fun onRefresh() {}
        }
        ModeSettingsApi.getInstance().addListener(listener)
        try {
            val fragment = show(button("Settings", 5) {
                extraInfo = DialogButtonInfo.ExtraInfo().apply { modeSettingSource = 3 }
            })
            val closedWith = mutableListOf<Int>()
            (fragment as com.didi.sdk.business.view.dialog.kf.abs.AbsDialogFragment)
                .setButtonClickCallback(ButtonClickCallback { type, scheme, _ -> closedWith += listOf(type, scheme) })
            tap(fragment, R.id.positiveButton)
            assertEquals(listOf(3), sources)
            assertEquals(listOf(1, 5), closedWith)
            tap(show(button("Settings", 5)), R.id.positiveButton)
            assertEquals(listOf(3, 0), sources)
        } finally {
            ModeSettingsApi.getInstance().removeListener(listener)
        }
    }

    @Test
    fun callbackButtonPostsToItsUrlWithTheCurrentCityAndRefreshesModeSettings() {
        var refreshed = 0
        val listener = object : ModeSettingsApi.Listener {
            override fun onUpdateModeSetting(source: Int) {}
            override fun onRefresh() { refreshed++ }
        }
        ModeSettingsApi.getInstance().addListener(listener)
        LocationService.getInstance().setLocation(30.5, 114.3, 17)
        server.enqueue(MockResponse().setBody("""{"errno":0,"errmsg":"ok"}"""))
        try {
            tap(show(button("Allow", 13) {
                callbackUrl = server.url("/gulfstream/dUpdateDriverFeature").toString()
                callbackParam = hashMapOf("city_id" to "0", "feature" to "night")
            }), R.id.positiveButton)
            val request = server.takeRequest(5, TimeUnit.SECONDS)!!
            assertEquals("/gulfstream/dUpdateDriverFeature", request.requestUrl!!.encodedPath)
            val body = request.body.readUtf8()
            assertTrue(body, body.contains("city_id=17") && body.contains("feature=night") && !body.contains("lat="))
            waitUntil { refreshed != 0 }
            assertEquals(1, refreshed)
            // the refresh reloads the listen-mode settings from the server
            assertEquals("/gulfstream/driver/v1/dGetListenMode", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)

            tap(show(button("Allow", 13) { callbackUrl = "not a url" }), R.id.positiveButton)
            assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
        } finally {
            ModeSettingsApi.getInstance().removeListener(listener)
        }
    }

    @Test
    fun buttonWithNoticeReportsTheInterceptNotice() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        LocationService.getInstance().setLocation(0.0, 0.0, 5)
        tap(show(button("OK", 0) { setNeedNotice(); noticeParam = hashMapOf("notice_id" to "n9") }), R.id.positiveButton)
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/dInterceptNotice", request.requestUrl!!.encodedPath)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("notice_id=n9") && body.contains("city_id=5"))
    }

    private fun DialogButtonInfo.setNeedNotice() { need_notice = 1 }

    @Test
    fun stateButtonsChangeOnlineStateRefreshServingAndDispatchHome() {
        tap(show(button("Go online", 4) { key = "1" }), R.id.positiveButton)
        assertTrue(CarStatusServices.getInstance().isOnline)
        tap(show(button("Reset", 3)), R.id.positiveButton)
        assertFalse(CarStatusServices.getInstance().isOnline)

        var servingRefreshed = 0
        val servingListener = Runnable { servingRefreshed++ }
        ServingService.getInstance().addRefreshListener(servingListener)
        tap(show(button("Refresh", 6)), R.id.positiveButton)
        ServingService.getInstance().removeRefreshListener(servingListener)
        assertEquals(1, servingRefreshed)

        val answers = ArrayDeque(listOf("""{"errno":0,"data":{}}""",
            """{"errno":0,"data":{"intercept":{"type":4,"otherData":{"interruptUrl":"https://example.org/appeal"}}}}"""))
        val dispatched = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path == "/dDispatchEvent") {
                dispatched += request.body.readUtf8()
                MockResponse().setBody(answers.removeFirst())
            } else MockResponse().setResponseCode(404)
        }
        try {
            tap(show(button("Dispatch", 12) { extraParams.eventType = 1; extraParams.onlineState = 1 }), R.id.positiveButton)
            waitUntil { CarStatusServices.getInstance().isOnline }
            assertTrue(dispatched.single().contains("event_type=1"))
            CarStatusServices.getInstance().setOnlineState(OnlineState.getOffline())
            // an answer that carries an intercept shows it and leaves the state as it was
            resetClickGuard()
            tap(show(button("Dispatch", 12) { extraParams.eventType = 1; extraParams.onlineState = 1 }), R.id.positiveButton)
            // (going online before asked the start-off location scene, which may have started a page too)
            val appeal = awaitValue { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.dataString != null } }
            assertEquals("https://example.org/appeal", appeal.dataString)
            assertFalse(CarStatusServices.getInstance().isOnline)
        } finally {
            CarStatusServices.getInstance().setOnlineState(OnlineState.getOffline())
        }
    }

    @Test
    fun dialogWithShowTimeClosesItselfWhenTheTimeIsUp() {
        val closedWith = mutableListOf<Any?>()
        val fragment = show(button("Later", 0)) {
            showTime = 3000
            btnClickCallback = ButtonClickCallback { type, scheme, key -> closedWith.addAll(listOf(type, scheme, key)) }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(fragment.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(fragment.isAdded)
        assertEquals(listOf(2, 0, null), closedWith)
    }

    @Test
    fun dialogWithoutButtonsGetsTheDefaultOneAndCenterStyleShowsTheNotice() {
        val fragment = show { button = null; windowStyle = 1 }
        assertEquals("Notice", fragment.text(R.id.title).text.toString())
        assertEquals("Server text", fragment.text(R.id.content).text.toString())
        assertEquals(activity.getString(R.string.i_know), fragment.text(R.id.first_button).text.toString())
        assertEquals(View.GONE, fragment.text(R.id.second_button).visibility)
        tap(fragment, R.id.first_button)
        assertFalse(fragment.isAdded)
        assertNotNull(activity)
    }

    @Test
    fun shareOverlayAndFaceButtonsGoToTheirScreensAndServices() {
        listOf("t1", "t2").forEach { OrderServingService.getInstance().orderManager.addOrder(it, "serving") }
        tap(show(button("Share", 2)), R.id.positiveButton)
        listOf("t1", "t2").forEach { OrderServingService.getInstance().orderManager.removeOrder(it) }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("t1,t2", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(show(button("Allow overlay", 8)), R.id.positiveButton)
        val overlay = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.action)
        assertEquals("package:" + activity.packageName, overlay.dataString)

        val face = DialogButtonInfo.ExtraInfo().apply { faceBizCode = 81000; greatId = "g1" }
        tap(show(button("Verify", 9) { extraInfo = face }), R.id.positiveButton)
        assertFalse("a failed verification keeps the driver offline", CarStatusServices.getInstance().isOnline)
    }
}

/** Clears the app-wide fast-double-click guard, so a tap in one test does not swallow the next test's tap. */
fun resetClickGuard() =
    DoubleClickUtil::class.java.getDeclaredField("sLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
