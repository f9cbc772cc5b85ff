package com.didi.drn.util.interceptor

/** What a chain step answers. */
class Response<T>(val data: T)
