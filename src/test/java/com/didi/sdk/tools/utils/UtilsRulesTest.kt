package com.didi.sdk.tools.utils

import com.didi.onehybrid.util.fouriyportm.ToggleUtils
import com.didi.sdk.tools.utils.ktx.toPinYin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.Closeable

/** The rules of the utils the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class UtilsRulesTest {

    @Test
    fun timeFormatsAndDays() {
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000))
        assertEquals("", TimeUtil.formatTime(0, null))
        // 2024-01-01 23:30 and 2024-01-02 00:10 in GMT+8 are two days; the same instants a year apart too
        val base = 1704123000000L
        assertFalse(TimeUtil.isSameDay(base, base + 40 * 60_000))
        assertTrue(TimeUtil.isSameDay(base, base + 20 * 60_000))
        assertFalse(TimeUtil.isSameDay(base, base + 366L * 86_400_000))
    }

    @Test
    fun colorAlphaIsClamped() {
        assertEquals(0x7F123456, ColorUtil.getColorWithAlpha(0xFF123456.toInt(), 0.5f))
        assertEquals(0xFF123456.toInt(), ColorUtil.getColorWithAlphaInt(0x00123456, 300))
        assertEquals(0x00123456, ColorUtil.getColorWithAlphaInt(0xFF123456.toInt(), -5))
    }

    @Test
    fun secondClickWithinTheWindowIsFast() {
        Thread.sleep(5)
        assertFalse(DoubleClickUtil.isFastDoubleClick(100_000))
        Thread.sleep(5)
        assertTrue(DoubleClickUtil.isFastDoubleClick(100_000))
        assertFalse(DoubleClickUtil.isFastDoubleClick(1))
    }

    @Test
    fun pinyinOfFirstOrAllCharacters() {
        assertEquals("beijing", "北京".toPinYin(true))
        assertEquals("bei", "北京".toPinYin(false))
        assertEquals("bei", " 北京".toPinYin(false))
        assertEquals("a1", "a1".toPinYin(true))
        assertNull("  ".toPinYin(true))
    }

    @Test
    fun hybridToggleLookupsGiveTheCallersDefaultWhenTheToggleIsOff() {
        assertEquals("fallback", ToggleUtils.getApolloExperimentStringValue("not_set", "k", "fallback"))
    }

    @Test
    fun closeQuietlySwallowsFailures() {
        val failing = Closeable { throw IllegalStateException() }
        assertSame(failing, failing.closeQuietly())
        assertNull((null as Closeable?).closeQuietly())
    }
}
