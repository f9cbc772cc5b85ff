package com.didi.sdk.business.core.locationreport

import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LocationReportTrackTest {

    private val before = OmegaSDK.getEvents().size

    private fun failures() = OmegaSDK.getEvents().drop(before).filter { it["event_id"] == "tech_loc_report_fail" }

    @Test
    fun onlyConsecutiveFailuresUpToTheToggleLimitAreTracked() {
        val toggles = File.createTempFile("toggles", ".json")
        try {
            repeat(5) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            assertEquals(0, failures().size) // toggle off: monitoring disabled

            toggles.writeText("""{"kfdriver_mixing_err_report":{"allow":true,"params":{"loc_report_err_count_down":3}}}""")
            System.setProperty(ApolloSdk.SETTING, toggles.path)
            ApolloSdk.reload()
            repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            LocationReportTrackUtil.resetLocReportErrCount() // an upload succeeded
            repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            assertEquals(0, failures().size)
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
            assertEquals(1, failures().size)
            assertEquals(2, failures().last()["err_type"])
        } finally {
            System.clearProperty(ApolloSdk.SETTING)
            ApolloSdk.reload()
            toggles.delete()
        }
    }
}
