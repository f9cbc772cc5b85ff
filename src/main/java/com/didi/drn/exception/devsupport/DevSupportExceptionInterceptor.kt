/*
 * Exception-chain interceptor that calls AppHolder.ensureInitialized, then passes the same request
 * unchanged to the next interceptor and returns its response.
 */
package com.didi.drn.exception.devsupport

import com.didi.drn.AppHolder
import com.didi.drn.util.interceptor.Interceptor2
import com.didi.drn.util.interceptor.Response2

class DevSupportExceptionInterceptor : ExceptionInterceptor {

    override fun intercept(chain: Interceptor2.Chain<Boolean, ExceptionRequest>): Response2<Boolean> {
        val request = chain.request()
        AppHolder.ensureInitialized()
        return chain.proceed(request)
    }
}
