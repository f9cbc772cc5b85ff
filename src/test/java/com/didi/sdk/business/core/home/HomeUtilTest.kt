package com.didi.sdk.business.core.home

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarUtil
import com.didi.sdk.business.core.home.util.toCalendarEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HomeUtilTest {

    @Test
    fun calendarNoticeBecomesEventInMillisWithReminderMinutes_incompleteNoticeNone() {
        assertEquals(CalendarUtil.CalendarEvent("Boom", "Peak hours", 1_000_000, 1_600_000, 5),
            CalendarNoticeInfo("Boom", "Peak hours", 1000, 600, 700).toCalendarEvent())
        assertEquals("", CalendarNoticeInfo(null, "x", 0, 0, 0).toCalendarEvent()!!.title)
        assertNull(CalendarNoticeInfo("Boom", "", 1000, 600, 700).toCalendarEvent())
        assertNull(CalendarNoticeInfo("Boom", "Peak", 1000, null, 700).toCalendarEvent())
        assertNull((null as CalendarNoticeInfo?).toCalendarEvent())
    }
}
