package com.peltelin.driver.app

import com.peltelin.driver.MainActivity
import com.peltelin.driver.withToggles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Android14ExitAppTest {

    private fun leaveHome(): List<String> {
        ShadowLog.clear()
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        return ShadowLog.getLogsForTag("ProcessKillDetectTask").map { it.msg }
    }

    @Test
    fun homeLeftInBackgroundKeepsProcessWhileToggleOffOrTooSoon() {
        assertEquals(listOf("toggle disallow", "cancel for illegal killProcessMinTime (-1)"), leaveHome())

        withToggles("""{"kfdriver_auto_kill_process":{"allow":true,"params":{"min_time":600000}}}""") {
            assertEquals(true, leaveHome().single().startsWith("cancel for limit of minTime (killProcessMinTime = 600000"))
        }
    }
}
