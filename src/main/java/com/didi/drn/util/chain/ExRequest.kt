package com.didi.drn.util.chain

import com.didi.drn.exception.interceptor.ExceptionRequest

/** The request an exception chain carries. */
class ExRequest(val request: ExceptionRequest)
