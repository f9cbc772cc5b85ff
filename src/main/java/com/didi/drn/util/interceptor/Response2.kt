package com.didi.drn.util.interceptor

/** What a chain answers. */
class Response2<T>(val data: T)
