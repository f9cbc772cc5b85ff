package com.didi.drn.exception.interceptor

import com.didi.drn.business.delegate.DRNResponse
import com.didi.drn.exception.devsupport.ExceptionInterceptor
import com.didi.drn.util.interceptor.Interceptor2
import com.didi.drn.util.interceptor.Response2
import com.facebook.drn.trace.DRNTrace

/** Traces the error and, when fatal, tells the container's business delegate that the page failed. */
class SecondExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor2.Chain<Boolean, ExceptionRequest>): Response2<Boolean> {
        val request = chain.request()
        val fatal = request.data.optBoolean("isFatal", false)
        DRNTrace.getInstance().trace("drn_exception", mapOf("msg" to request.exception.message, "isFatal" to fatal))
        if (fatal) {
            request.container?.getDelegate()?.processLoadResult(
                DRNResponse().setIsSuccess(false).setErrorMsg(request.exception.message).setErrorCode("-1")
            )
        }
        return chain.proceed(request)
    }
}
