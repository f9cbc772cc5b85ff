package com.didi.common.map

import android.os.Build
import com.didi.common.map.adapter.emptymapadapter.EmptyMap
import com.didi.common.map.filelog.MapLogger
import com.didi.common.maptype.MapVendorSelector
import com.didi.map.sdk.fullscreen.util.CutoutPhoneChecker
import com.didi.map.sdk.sharetrack.config.ApolloSwitches
import com.didi.sdk.business.api.MapService
import com.peltelin.driver.waitUntil
import com.peltelin.driver.withToggles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MapStartJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun infoAndAboveLandInTheDaysFileOfTheLogDirectorySetAtStart() {
        MapLogger.d("Route", "debug %d", 1)
        MapLogger.i("Route", "planned %d km", 12)
        MapLogger.e("Route", "failed %s", "timeout")
        val file = File(File(app.filesDir, "maplog"), "_poibase_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()) + ".txt")
        waitUntil { file.exists() && file.readLines().size >= 2 }
        val lines = file.readLines()
        assertEquals(2, lines.size)
        assertTrue(lines[0], lines[0].matches(Regex("""\d\d:\d\d:\d\d\.\d{3} I/Route planned 12 km""")))
        assertTrue(lines[1], lines[1].endsWith(" E/Route failed timeout"))
    }

    @Test
    fun theStartsMapIsTheRegisteredEmptyMapAndAPackageWithoutARuleKeepsTheSwitchedVendor() {
        assertTrue(MapService.getInstance().createMap(app) is EmptyMap)
        // a package without a rule of its own keeps the switched vendor
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(MapVendor.GOOGLE, app))
    }

    @Test
    fun notchCheckAndShareTrackSwitchesFollowTheToggles() {
        assertFalse(CutoutPhoneChecker.isCutoutPhone(app))
        assertEquals(600000, ApolloSwitches.getTimeout())
        withToggles("""{"dolphin_cutout_special_phone_model":{"allow":true,"params":{"os_models":"X1,${Build.MODEL}"}},
            "navi_start_voice_new":{"allow":true,"params":{"timeout":3000}}}""") {
            assertTrue(CutoutPhoneChecker.isCutoutPhone(app))
            assertTrue(ApolloSwitches.isNaviVoiceNew())
            assertEquals(3000, ApolloSwitches.getTimeout())
            assertEquals(0, ApolloSwitches.getSpeak())
        }
    }
}
