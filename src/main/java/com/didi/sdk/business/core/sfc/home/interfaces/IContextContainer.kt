/*
 * Exposes an optional owner of type T and lets observers be added or removed.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

/**
 * 上下文的容器
 */
interface IContextContainer<T> {

    fun getOwnerContainer(): T?

    fun addObserver(observer: IContainerObserver)

    fun removeObserver(observer: IContainerObserver)
}
