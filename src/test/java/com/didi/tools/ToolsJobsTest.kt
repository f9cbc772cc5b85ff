package com.didi.tools

import android.os.Build
import com.didi.tools.jvmti.abi.getSupportedAbis
import com.didi.tools.jvmti.abi.shouldEnable
import com.didi.tools.jvmti.config.ApolloConfig
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.performance.PerformanceKeys
import com.didi.tools.performance.hook.utils.ApolloUtils
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.hook.utils.SpUtils
import com.didichuxing.afanty.util.AppUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launch report, the coverage switch, the IO-hook gate and report, and the feedback URL allow-list. */
@RunWith(RobolectricTestRunner::class)
class ToolsJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun events(id: String) = OmegaSDK.getEvents().filter { it["event_id"] == id }

    @After
    fun tearDown() {
        clearToggles()
    }

    @Test
    fun appStartReportsItsLaunchWithTheApplicationStage() {
        val launch = events(PerformanceKeys.KEY_TECH_DAGGER_LAUNCH).last()
        assertTrue((launch[PerformanceKeys.KEY_STAGES] as Map<*, *>).containsKey("application_create"))
    }

    @Test
    fun coverageSwitchFollowsTheToggleAndTheModelDenylist() {
        ApolloConfig.init(app)
        val sdk = Build.VERSION.SDK_INT
        val abi = getSupportedAbis()[0]
        setToggles("""{"jvmti_config": {"allow": true, "params": {"disable_phone_model": "x1,"}}}""")
        assertTrue(shouldEnable(sdk, sdk, abi, app))
        setToggles("""{"jvmti_config": {"allow": true, "params": {"disable_phone_model": "x1,${Build.MODEL}"}}}""")
        assertFalse(shouldEnable(sdk, sdk, abi, app))
        setToggles("{}")
        assertFalse(ApolloConfig.enableJvmTi)
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.DISABLE))
        assertEquals(CoreReporter.DISABLE, events("tech_jvmti_apm").last()[CoreReporter.JVMTI_STATE])
    }

    @Test
    fun ioHookGateFollowsTheWhiteListAndTheErrorIsReportedOnce() {
        setToggles("""{"hook_io_thread_count": {"allow": true, "params": {"white_models": "other, ${Build.MODEL}"}}}""")
        assertTrue(ApolloUtils.getIsAllow())
        setToggles("""{"hook_io_thread_count": {"allow": true, "params": {"white_models": "other"}}}""")
        assertFalse(ApolloUtils.getIsAllow())
        SpUtils.instance.init(app)
        val before = events("tech_hook_io_thread_error").size
        repeat(2) { ReportUtils.reportHookError(true) }
        assertEquals(before + 1, events("tech_hook_io_thread_error").size)
    }

    @Test
    fun feedbackUrlAllowListTakesSubDomainsAndBareHostsOnly() {
        assertTrue(AppUtil.isAllowedDomain("https://m.chelun.com/page"))
        assertTrue(AppUtil.isAllowedDomain("cmbchina.com/page"))
        assertFalse(AppUtil.isAllowedDomain("https://evilchelun.com/page"))
    }
}
