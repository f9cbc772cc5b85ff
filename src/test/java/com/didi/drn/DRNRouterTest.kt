package com.didi.drn

import android.os.Looper
import com.didi.drn.container.DRNActivity
import com.didi.drn.container.DRNContainer
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.exception.DRNExceptionsManagerModule
import com.didi.drn.offline.DRNOfflineBundleProcessor
import com.didi.drn.router.adapter.DRNRouterInspector
import com.didi.sdk.foundation.drn.DriverDRNManager
import com.didi.sdk.foundation.drn.container.DriverRNActivity
import com.draberio.bundle.manager.DRNBundleManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.runtime.DRNReactHostDelegate
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DRNRouterTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun drnLinkOpensTheContainerWithItsPageConfigAndOtherLinksAreRefused() {
        assertFalse(DRNRouterInspector.routeToDRNPageWithURL(app, "https://h5.example/home?drnPage=Home"))
        assertNull(shadowOf(app).nextStartedActivity)

        val url = "https://h5.example/a.bundle?drn=1&drnPage=Order%20List&drnBundle=order"
        assertTrue(DRNRouterInspector.routeToDRNPageWithURL(app, url))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DRNActivity::class.java.name, intent.component?.className)
        @Suppress("DEPRECATION")
        val config = intent.getSerializableExtra(DRNContainer.DRN_INSTANCE_CONFIG) as DRNInstanceConfig
        assertEquals("Order List", config.moduleName)
        assertEquals("order", config.bundleName)
        assertEquals(listOf("https://h5.example/a.bundle?drn=1&drnPage=Order List&drnBundle=order"), config.urls) // decoded
        assertTrue(config.needOfflineBundle)
    }

    private fun openDriverPage(url: String, onFail: () -> Unit = {}): DriverRNActivity {
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DriverDRNManager.routeToDRNPageWithURL(app, url, onFail))
        val activity = Robolectric.buildActivity(DriverRNActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun driverPageHearsItsLoadAndAJsErrorThroughTheAppDelegate() {
        val activity = openDriverPage("https://h5.example/dev?drn=1&drnPage=Income&drnBundle=income")
        assertTrue(activity.lastResponse!!.isSuccess)

        val view = activity.findViewById<android.view.View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) } as com.didi.drn.container.DRNView
        val module = (view.getReactHost() as DRNReactHostDelegate).modules.filterIsInstance<DRNExceptionsManagerModule>().single()
        module.reportException(Arguments.createMap().apply {
            putString("message", "undefined is not a function")
            putBoolean("isFatal", true)
            putArray("stack", Arguments.createArray().apply {
                pushMap(Arguments.createMap().apply { putString("methodName", "render"); putString("file", "income.js"); putInt("lineNumber", 12); putInt("column", 3) })
            })
            putMap("extraData", Arguments.createMap().apply { putInt("rootViewTag", view.rootViewTag) })
        })
        assertEquals(DRNContainer.RN_CONTAINER_STATE_ERROR, view.getContainerState())
        assertFalse(activity.lastResponse!!.isSuccess)
        assertTrue(activity.lastResponse!!.errorMsg, activity.lastResponse!!.errorMsg.contains("render@income.js:12:3"))
    }

    @Test
    fun pageLoadsTheFilesOfItsBundleOnTheDevice() {
        File(DRNBundleManager.getBundlesPath(app), "shop/1.0.0").apply { mkdirs() }.run {
            resolve("meta.json").writeText("""{"name":"shop","version":"1.0.0","resourceFiles":[{"name":"main","path":"index.bundle"}]}""")
            resolve("index.bundle").writeText("js")
        }
        val activity = openDriverPage("https://h5.example/p?drn=1&drnPage=Shop&drnBundle=shop")
        assertTrue(activity.lastResponse!!.isSuccess)
        var urls: List<String>? = null
        DRNOfflineBundleProcessor.loadOfflineBundle(DRNInstanceConfig.Builder().page("Shop").bundle("shop").build(),
            object : DRNOfflineBundleProcessor.LoadDRNOfflinePkgListener {
                override fun onSuccess(offlineConfig: DRNInstanceConfig) { urls = offlineConfig.urls }
                override fun onError(errorCode: Int, errorMsg: String) = fail(errorMsg)
            })
        waitUntil { urls != null }
        assertEquals(listOf("js"), urls!!.map { File(it).readText() })
    }

    @Test
    fun pageWithoutItsBundleFallsBackThroughTheFailCallback() {
        var fellBack = false
        val activity = openDriverPage("https://h5.example/p?drn=1&drnPage=Missing&drnBundle=missing") { fellBack = true }
        assertTrue(fellBack)
        assertTrue(activity.isFinishing)
        assertEquals("-400", activity.lastResponse!!.errorCode)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun drnOn() = setToggles("""{"switch_drn_init":{"allow":true}}""")

        @JvmStatic
        @AfterClass
        fun drnOff() = clearToggles()
    }
}
