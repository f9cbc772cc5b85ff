package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** A server notice to put in the device calendar; times are in seconds. */
class CalendarNoticeInfo(
    var title: String? = null,
    var content: String? = null,
    @SerializedName("start_time") var startTime: Long? = null,
    var duration: Long? = null,
    @SerializedName("remind_time") var remindTime: Long? = null
)
