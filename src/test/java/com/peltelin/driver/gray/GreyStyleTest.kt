package com.peltelin.driver.gray

import android.app.Activity
import android.view.View
import com.peltelin.driver.MainActivity
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.gray.storage.DriverGreyStyleFlagStorage
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {
    companion object {
        private val server = MockWebServer()
        @Volatile private var greyRequests = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = if (request.path == "/getIndexGrayStyle") {
                    greyRequests++
                    MockResponse().setBody("""{"errno":0,"data":{"is_gray_style":1}}""")
                } else MockResponse().setResponseCode(404)
            }
            server.start()
            System.setProperty(DriverApp.HOST_SETTING, server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(DriverApp.HOST_SETTING)
        }
    }

    @Test
    fun greyAnswerAtStartTakesEffectOnNextStartAndSparesTheWhitePage() {
        val storage = DriverGreyStyleFlagStorage()
        waitUntil { storage.getGreyFlag() }
        assertTrue(greyRequests > 0 && storage.getGreyFlag())
        assertEquals(View.LAYER_TYPE_NONE, Robolectric.buildActivity(Activity::class.java).setup().get().window.decorView.layerType)

        // the next start applies the stored flag
        DriverApp.getInstance().onCreate()
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_HARDWARE, other.window.decorView.layerType)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)
    }
}
