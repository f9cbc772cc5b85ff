package com.peltelin.driver.gray

import android.app.Activity
import android.view.View
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.gray.storage.DriverGreyStyleFlagStorage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GreyStyleTest {

    @Test
    fun greyAnswerTakesEffectOnNextStartAndSparesTheWhitePage() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"is_gray_style":0}}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"data":{"is_gray_style":1}}"""))
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        val storage = DriverGreyStyleFlagStorage()
        try {
            GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
            assertEquals("/getIndexGrayStyle", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
            Thread.sleep(200)
            assertFalse(storage.getGreyFlag())

            // the flag is stored now; the next start applies it
            GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)
            repeat(100) { if (!storage.getGreyFlag()) Thread.sleep(50) }
            server.takeRequest(5, TimeUnit.SECONDS)
            GreyStyleManager.init(app, DriverGreyStyleFlagRequest(), storage, GrayWhitePages.whitePages)

            val other = Robolectric.buildActivity(Activity::class.java).setup().get()
            assertEquals(View.LAYER_TYPE_HARDWARE, other.window.decorView.layerType)
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(View.LAYER_TYPE_NONE, home.window.decorView.layerType)
        } finally {
            storage.saveGreyFlag(false)
            server.shutdown()
        }
    }
}
