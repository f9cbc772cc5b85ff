package com.didi.drn.exception.interceptor

import com.didi.drn.exception.devsupport.ExceptionInterceptor
import com.didi.drn.util.chain.ExRequest
import com.didi.drn.util.interceptor.Interceptor2
import com.didi.drn.util.interceptor.Response2

/** Walks the interceptors from [index]; past the last one the request counts as handled. */
class InterceptorChain(
    private val interceptors: List<ExceptionInterceptor>,
    private val index: Int,
    private val exRequest: ExRequest
) : Interceptor2.Chain<Boolean, ExceptionRequest> {
    override fun request(): ExceptionRequest = exRequest.request

    override fun proceed(request: ExceptionRequest): Response2<Boolean> {
        if (index >= interceptors.size) return Response2(true)
        return interceptors[index].intercept(InterceptorChain(interceptors, index + 1, ExRequest(request)))
    }

    fun proceed(request: ExRequest): Response2<Boolean> = proceed(request.request)
}
