package com.didi.sdk.business.core.locationreport

import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationReportTrackTest {

    private val before = OmegaSDK.getEvents().size

    private fun failures() = OmegaSDK.getEvents().drop(before).filter { it["event_id"] == "tech_loc_report_fail" }

    @Test
    fun onlyConsecutiveFailuresUpToTheToggleLimitAreTracked() {
        try {
            repeat(5) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            assertEquals(0, failures().size) // toggle off: monitoring disabled

            setToggles("""{"kfdriver_mixing_err_report":{"allow":true,"params":{"loc_report_err_count_down":3}}}""")
            repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            LocationReportTrackUtil.resetLocReportErrCount() // an upload succeeded
            repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
            assertEquals(0, failures().size)
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
            assertEquals(1, failures().size)
            assertEquals(2, failures().last()["err_type"])
        } finally {
            clearToggles()
        }
    }
}
