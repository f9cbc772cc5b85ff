package com.didi.drn.util.interceptor

/** What a chain step is handed. */
class Request<V>(val data: V)
