package com.didi.drn.util.interceptor

/** A chain step whose requests are plain values. */
interface Interceptor2<T, V> {
    fun intercept(chain: Chain<T, V>): Response2<T>

    interface Chain<T, V> {
        fun request(): V

        fun proceed(request: V): Response2<T>
    }
}
