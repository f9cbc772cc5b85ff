package com.didi.drn.exception.interceptor

import com.didi.drn.container.DRNContainer
import org.json.JSONObject

/** An error to handle, the container it happened in (if known) and its data (isFatal, name, ...). */
class ExceptionRequest(val exception: Throwable, val container: DRNContainer?, val data: JSONObject)
