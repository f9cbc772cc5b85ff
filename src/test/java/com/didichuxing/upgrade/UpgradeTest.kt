package com.didichuxing.upgrade

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.UpgradeService
import com.didichuxing.upgrade.fouriyportm.UpgradeDownloader
import com.didichuxing.upgrade.fouriyportm.UpgradeListener
import com.didichuxing.upgrade.model.UpgradeInfo
import com.didichuxing.upgrade.model.UpgradeResult
import com.peltelin.driver.app.DriverApp
import com.peltelin.driver.awaitValue
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.security.MessageDigest

/** At start the app asks the upgrade server, downloads the new APK, verifies it and offers the install. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    companion object {
        private val apk = "new version".toByteArray()
        private val apkMd5 = MessageDigest.getInstance("MD5").digest(apk).joinToString("") { "%02x".format(it) }
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun serve() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = when (request.path) {
                    "/" + UpgradeService.CHECK_PATH -> MockResponse().setBody(
                        """{"errno":0,"data":{"needUpgrade":true,"version":"2.0","url":"apk/2.0","apkMd5":"$apkMd5","isPatch":false,"fileSize":11}}""")
                    "/apk/2.0" -> MockResponse().setBody(Buffer().write(apk))
                    else -> MockResponse().setResponseCode(404)
                }
            }
            server.start()
            System.setProperty(DriverApp.HOST_SETTING, server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            System.clearProperty(DriverApp.HOST_SETTING)
            server.shutdown()
        }
    }

    private val app = RuntimeEnvironment.getApplication()


    private fun failCode(info: UpgradeInfo): Int {
        var code: Int? = null
        UpgradeDownloader.getInstance().download(app, info, object : UpgradeListener {
            override fun onResult(result: Boolean, info: UpgradeResult?) {}
            override fun onStatus(state: Int) {}
            override fun onStart() {}
            override fun onProgress(percent: Int) {}
            override fun onError(code: Int, errorText: String?) {}
            override fun onDownloadComplete() {}
            override fun onVerify() {}
            override fun onSuccess(file: File?) { code = 0 }
            override fun onFailed(failCode: Int) { code = failCode }
        })
        return awaitValue { code }
    }

    @Test
    fun servedUpgradeReachesInstallAndBadChecksFailWithTheirCodes() {
        val install = awaitValue { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val offer = awaitValue { shadowOf(notifications).getNotification(133) }
        assertTrue(shadowOf(offer.contentIntent).isImmutable)

        assertEquals(7, failCode(UpgradeInfo().apply { url = "apk/2.0"; apkMd5 = "0".repeat(32) }))
        assertEquals(6, failCode(UpgradeInfo().apply { url = "apk/2.0"; isPatch = true; patchMd5 = "0".repeat(32) }))
    }
}
