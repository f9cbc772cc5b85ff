/*
 * Contract for a handler that consumes a bill intent of type T.
 */
package com.kf.universal.pay.onecar.manager

interface IHandleBillIntent<T> {
    fun handleBillIntent(intent: T)
}
