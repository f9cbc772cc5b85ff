/*
 * Converts a calendar notice, whose times are in seconds, into a calendar event in milliseconds,
 * or null when content or any time field is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    if (StringUtils.Formatter.isEmpty(this?.content)
        || this?.startTime == null || this.duration == null || this.remindTime == null
    ) {
        return null
    }
    val startTimeMillis = startTime!!.times(1000)
    val startEndMillis = (startTime!! + duration!!).times(1000)
    // Minutes before the start, e.g. startTime 7200 and remindTime 6600 give 10.
    val reminderMinutes = ((startTime!! - remindTime!!) / 60).toInt()
    return CalendarUtil.CalendarEvent(
        title ?: "", content ?: "", startTimeMillis, startEndMillis, reminderMinutes
    )
}
