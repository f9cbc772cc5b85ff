package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.entrance.OneLoginActivity
import com.peltelin.driver.MainActivity
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Signing in on the sign-in SDK's page signs the driver in with the app's server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signedOutStartOpensTheSignInPageOverHome() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(OneLoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        assertFalse(home.isFinishing)
    }

    @Test
    fun ticketFromTheSignInPageRunsIdCardCheckLoginAndCompanyTicket() {
        MockWebServer().use { server ->
            repeat(3) { server.enqueue(MockResponse().setBody("""{"errno":0}""")) }
            RequestEnvService.getInstance().setHost(server.url("/").toString())
            LoginSdk.startLogin(RuntimeEnvironment.getApplication())
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val page = Robolectric.buildActivity(OneLoginActivity::class.java, opened).setup().get()

            LoginFacade.getSession().signIn(7, "tk")
            val paths = List(3) { server.takeRequest(5, TimeUnit.SECONDS)!!.path }
            assertEquals(listOf("/dCheckIdCardStatus/index", "/dLogin/index", "/dChangeTicket"), paths)
            waitUntil { page.isFinishing }
            assertTrue(page.isFinishing)
            assertEquals("tk", UserSession.getInstance().token)
            assertEquals("7", UserSession.getInstance().uid)
            UserSession.getInstance().logout()
        }
    }
}
