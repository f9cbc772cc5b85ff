package com.didi.sdk.foundation.permission.desc

import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getAsString

/** The calendar permission's texts. */
object PermissionDesc {
    fun calendarTitle(): String = getAsString(R.string.hh_calendar_permission_name)

    fun calendarDesc(): String = getAsString(R.string.hh_calendar_permission_desc)
}
