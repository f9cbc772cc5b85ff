/*
 * Generic object pool contract where acquire may return null and release reports success.
 */
package com.didi.drn.pool

interface Pool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun size(): Int

    fun destroy(size: Int)

}
