package com.didi.sdk.business.core.home.util

/** Device calendar entries made from home notices. */
object CalendarUtil {
    /** One calendar entry: times in milliseconds, the reminder in minutes before the start. */
    data class CalendarEvent(val title: String, val content: String, val startMillis: Long, val endMillis: Long, val reminderMinutes: Int)
}
