/*
 * Runs each ExceptionRequest through one shared, ordered list of interceptors. The list is filled
 * with three default interceptors on the first request, and every request starts a new chain at
 * the list's head.
 */
package com.didi.drn.exception

import com.didi.drn.exception.interceptor.DefaultExceptionInterceptor
import com.didi.drn.exception.devsupport.DevSupportExceptionInterceptor
import com.didi.drn.exception.devsupport.ExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.exception.interceptor.InterceptorChain
import com.didi.drn.exception.interceptor.SecondExceptionInterceptor
import com.didi.drn.util.chain.ExRequest

/**
 * 这是 处理异常的入口
 */

object ExceptionDistributionCenter {

    /**
     * Shared by all callers and never cleared; the order interceptors are added in is the order
     * they are passed to the chain.
     */
    private val exceptionInterceptorsList = arrayListOf<ExceptionInterceptor>()

    /**
     * 这是处理异常的方法, 内部做了拦截, 异常的最终呈现方式都在实现类中实现
     */
    fun handleException(e: ExceptionRequest) {
        // The defaults are added only while the list is empty, so any interceptor added before the
        // first request means the three defaults are never registered.
        if (exceptionInterceptorsList.isEmpty()) {
            addExceptionInterceptors(DefaultExceptionInterceptor())
            addExceptionInterceptors(SecondExceptionInterceptor())
            addExceptionInterceptors(DevSupportExceptionInterceptor())
        }

        val expRequest = ExRequest(e)
        // Index 0 starts the chain at the first registered interceptor.
        InterceptorChain(exceptionInterceptorsList, 0, expRequest).proceed(expRequest)
    }

    fun addExceptionInterceptors(strategy: ExceptionInterceptor) {
        exceptionInterceptorsList.add(strategy)
    }
}
