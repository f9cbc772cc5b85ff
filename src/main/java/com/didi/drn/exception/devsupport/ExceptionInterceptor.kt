package com.didi.drn.exception.devsupport

import com.didi.drn.util.interceptor.Interceptor2
import com.didi.drn.util.interceptor.Response2

/** One step of the exception chain: handle the request and/or pass it on. */
interface ExceptionInterceptor {
    fun intercept(chain: Interceptor2.Chain<Boolean, ExceptionRequest>): Response2<Boolean>
}
