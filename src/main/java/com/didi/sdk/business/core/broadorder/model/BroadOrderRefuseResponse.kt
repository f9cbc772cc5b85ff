package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to refusing a broadcast order (errno, errmsg). */
class BroadOrderRefuseResponse : BaseNetResponse()
