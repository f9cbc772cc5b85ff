package com.peltelin.driver.app

import com.didichuxing.apollo.sdk.ApolloSdk
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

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

        val toggles = File.createTempFile("toggles", ".json")
        toggles.writeText("""{"kfdriver_auto_kill_process":{"allow":true,"params":{"min_time":600000}}}""")
        System.setProperty(ApolloSdk.SETTING, toggles.path)
        try {
            ApolloSdk.reload()
            assertEquals(true, leaveHome().single().startsWith("cancel for limit of minTime (killProcessMinTime = 600000"))
        } finally {
            System.clearProperty(ApolloSdk.SETTING)
            ApolloSdk.reload()
            toggles.delete()
        }
    }
}
