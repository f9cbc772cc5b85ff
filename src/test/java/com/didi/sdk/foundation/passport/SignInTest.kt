package com.didi.sdk.foundation.passport

import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.modesettings.ListenModeStore
import com.didi.sdk.business.core.modesettings.ModeSettingRouter
import com.didi.sdk.business.core.modesettings.api.ListenModeApi
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.core.modesettings.view.fragment.ModeSettingFragment
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.entrance.OneLoginActivity
import com.peltelin.driver.MainActivity
import com.peltelin.driver.waitUntil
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
import java.util.concurrent.TimeUnit
import com.didi.sdk.business.core.modesettings.R as ModeR

/** Signing in on the sign-in SDK's page signs the driver in with the app's server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @After
    fun signOut() = UserSession.getInstance().logout()

    @Test
    fun signedOutStartOpensTheSignInPageOverHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(OneLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertFalse(home.isFinishing)
    }

    @Test
    fun ticketFromTheSignInPageRunsIdCardCheckLoginAndCompanyTicket() {
        MockWebServer().use { server ->
            repeat(4) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            LoginSdk.startLogin(RuntimeEnvironment.getApplication())
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val page = Robolectric.buildActivity(OneLoginActivity::class.java, opened).setup().get()

            LoginFacade.getSession().signIn(7, "tk")
            // the listen-mode refresh goes beside the company's ticket
            val paths = List(4) { server.takeRequest(5, TimeUnit.SECONDS)!!.path }
            assertEquals(listOf("/dCheckIdCardStatus/index", "/dLogin/index"), paths.take(2))
            assertTrue("/dChangeTicket" in paths)
            waitUntil { page.isFinishing }
            assertTrue(page.isFinishing)
            assertEquals("tk", UserSession.getInstance().token)
            assertEquals("7", UserSession.getInstance().uid)
            UserSession.getInstance().logout()
        }
    }

    /**
     * From a signed-out start the driver signs in on the page it opened, which finishes; home comes
     * back over it. The server answers every request, the listen-mode settings only to the signed-in token.
     */
    private fun signInFromStart(server: MockWebServer): MainActivity {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.endsWith(ListenModeApi.METHOD) && "token=tk" in request.body.readUtf8() -> MockResponse().setBody("""{"errno":0,"data":{
                    "dispatch_order":{"title":"Destination","dest_level":[{"title":"Near","value":1,"selected":true}]},
                    "good_order":{"title":"Good orders","distance":[{"title":"3 km","value":3,"selected":true}]}}}""")
                else -> MockResponse().setBody("""{"errno":0}""")
            }
        }
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val login = Robolectric.buildActivity(OneLoginActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup()
        home.pause().stop()
        LoginFacade.getSession().signIn(7, "tk")
        waitUntil { login.get().isFinishing }
        login.pause()
        home.restart().start().resume()
        login.stop().destroy()
        return home.get()
    }

    @Test
    fun signingInFromASignedOutStartReturnsToHome() {
        MockWebServer().use { server ->
            val home = signInFromStart(server)
            assertTrue(UserSession.getInstance().isLogin)
            assertTrue(home.lifecycle.currentState == Lifecycle.State.RESUMED && !home.isFinishing)
            assertNull(shadowOf(home).nextStartedActivity)
        }
    }

    @Test
    fun afterSignInTheListenModePageShowsTheServersSettings() {
        MockWebServer().use { server ->
            val home = signInFromStart(server)
            waitUntil { ListenModeStore.getInstance().response != null }
            ModeSettingsApi.getInstance().updateModeSetting(0) // as a scheme-5 button does
            shadowOf(Looper.getMainLooper()).idle()
            val page = home.supportFragmentManager.findFragmentByTag(ModeSettingRouter.TAG) as ModeSettingFragment
            assertEquals(2, page.requireView().findViewById<ViewGroup>(ModeR.id.mode_setting_layout).childCount)
        }
    }
}
