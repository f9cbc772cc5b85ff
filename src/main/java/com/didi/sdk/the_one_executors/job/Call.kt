/*
 * Wraps either a Kotlin function or a Callable, and realCall runs whichever one the constructor
 * was given and returns its result.
 */
package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil
import java.util.concurrent.Callable

internal class Call<T> {
    private val task: Callable<T>?
    private val action: (() -> T)?

    constructor(job: () -> T) {
        action = job
        task = null
    }

    constructor(job: Callable<T>) {
        task = job
        action = null
    }


    fun realCall(): T? =
            when {
                task != null && action == null -> task.call()
                task == null && action != null -> action.invoke()
                else -> {
                    LogUtil.error("you must set job or task on Call.")
                    null
                }
            }
}
