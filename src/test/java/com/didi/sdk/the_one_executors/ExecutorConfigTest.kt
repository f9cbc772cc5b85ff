package com.didi.sdk.the_one_executors

import com.didi.sdk.the_one_executors.config.ConfigManager
import com.peltelin.driver.withToggles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The executors' toggle: a parameter it leaves out takes its default, trace on. */
@RunWith(RobolectricTestRunner::class)
class ExecutorConfigTest {
    @Test
    fun toggleWithoutTraceTurnsTraceOn() = withToggles("""{"${ConfigManager.SP_CONFIG_NAME}":{"allow":true,"params":{"ioMaxSize":64}}}""") {
        val config = ConfigManager.getConfigFromApollo()
        assertEquals(64, config.ioMaxSize)
        assertTrue(config.trace)
    }
}
