package com.didi.sdk.business.core.safety.net

/** The safety server's answer: errno 0 is success. */
class ApiResult<T> {
    var errno: Int? = null
    var errmsg: String? = null
    var data: T? = null
}
