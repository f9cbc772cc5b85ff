package com.didi.mait.sdk

import android.os.Looper
import com.didi.mait.sdk.bean.BundleConfig
import com.didi.mait.sdk.bean.BundleResult
import com.didi.mait.sdk.fouriyportm.CrossPlatformTracker
import com.didi.mait.sdk.fouriyportm.EventDispatcher
import com.didi.mait.sdk.fouriyportm.MaitEventTracker
import com.didi.mait.sdk.loader.BundleLoader
import com.didi.mait.sdk.loader.LoadCallback
import com.didi.mait.sdk.util.BundleUrlResolver
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MaitTest {
    private val app = RuntimeEnvironment.getApplication()
    private val config = BundleConfig().apply {
        version = "9"
        modules = listOf(BundleConfig.Module().apply { id = 1; moduleName = "main"; version = "1.2" })
    }

    private class Outcome : LoadCallback {
        var result: BundleResult? = null
        var error: Exception? = null
        var onMain = false
        override fun onSuccess(result: BundleResult) { this.result = result; onMain = Looper.myLooper() == Looper.getMainLooper() }
        override fun onError(e: Exception) { error = e; onMain = Looper.myLooper() == Looper.getMainLooper() }
        override fun onFinished(isCrash: Boolean) {}
    }

    private fun load(url: String, isStatic: Boolean = false): Outcome {
        val outcome = Outcome()
        BundleLoader.load(app, "kf", url, config, isStatic, 0, outcome)
        waitUntil(3000) { outcome.result != null || outcome.error != null }
        return outcome
    }

    @Test
    fun loaderReadsTheModuleFileOnTheMainThread() {
        val file = File(BundleUrlResolver.resolveBundleDir(app, "kf", 0), "main/1.2/home.js")
        file.parentFile!!.mkdirs()
        file.writeText("home()")
        val loaded = load("hummer://main/home")
        assertEquals(file.path, loaded.result!!.jsFilePath)
        assertEquals("home()", loaded.result!!.jsContent)
        assertEquals("9", loaded.result!!.jsVersion)
        assertTrue(loaded.onMain)
        assertEquals(null, load("hummer://main/home.js", isStatic = true).result!!.jsContent)
    }

    @Test
    fun badUrlsAndUnknownModulesFailOnTheMainThread() {
        assertEquals("load bundle failed: url is empty", load("").error!!.message)
        val unknown = load("hummer://other/page")
        assertEquals("load bundle failed: module is not exist", unknown.error!!.message)
        assertTrue(unknown.onMain)
        assertEquals("load bundle failed: host is empty", load("/page").error!!.message)
    }

    @Test
    fun telemetryReachesTheAppsListenerAndAnalytics() {
        val seen = mutableListOf<String>()
        EventDispatcher.registerListener("kf-telemetry", EventDispatcher.EventListener { name, _ -> seen.add(name) })
        MaitEventTracker.reportLoad("kf-telemetry", "hummer://main/home", false, true, 12)
        CrossPlatformTracker.trackDownloadBundle("kf-telemetry", "main", false, 404, 30)
        assertEquals(listOf("tech_mait_sdk_load"), seen)
        val events = OmegaSDK.getEvents()
        assertTrue(events.any { it["event_id"] == "tech_mait_sdk_load" && it["url"] == "hummer://main/home" })
        assertTrue(events.any { it["event_id"] == "tech_engine_item" && it["engine"] == "Hummer" && it["code"] == "404" && it["name"] == "DOWNLOAD_BUNDLE" })
    }
}
