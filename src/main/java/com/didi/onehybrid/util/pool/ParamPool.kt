package com.didi.onehybrid.util.pool

import java.util.concurrent.ConcurrentHashMap

/** The parsed query parameters of request URLs, by URL. */
object ParamPool {
    private val paramMap: MutableMap<String, Map<String, String>> = ConcurrentHashMap()

    fun getParamMap(): MutableMap<String, Map<String, String>> = paramMap
}
