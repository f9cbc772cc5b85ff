package com.didi.sdk.foundation.map.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {
    @Test
    fun formatsMinutesAndSecondsNegativeAsZero() {
        assertEquals("62 min 5 s", TimeUtil.changeTimeToStr(3725))
        assertEquals("0 min 0 s", TimeUtil.changeTimeToStr(-7))
    }
}
