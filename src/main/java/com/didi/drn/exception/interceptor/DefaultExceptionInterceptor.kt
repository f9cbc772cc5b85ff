package com.didi.drn.exception.interceptor

import com.didi.drn.container.DRNContainer
import com.didi.drn.exception.devsupport.ExceptionInterceptor
import com.didi.drn.util.DRNLog
import com.didi.drn.util.interceptor.Interceptor2
import com.didi.drn.util.interceptor.Response2

/** Logs the error; a fatal one puts its container into the error state. */
class DefaultExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor2.Chain<Boolean, ExceptionRequest>): Response2<Boolean> {
        val request = chain.request()
        DRNLog.log("DRNException", "${request.exception.message} ${request.data}")
        if (request.data.optBoolean("isFatal", false)) {
            request.container?.setContainerState(DRNContainer.RN_CONTAINER_STATE_ERROR)
        }
        return chain.proceed(request)
    }
}
