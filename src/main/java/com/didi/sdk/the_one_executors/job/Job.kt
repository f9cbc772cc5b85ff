package com.didi.sdk.the_one_executors.job

import com.didi.sdk.the_one_executors.util.LogUtil

// Wraps either a Kotlin function or a Runnable; exactly one of them is set.
internal class Job {
    private val task: Runnable?
    private val action: (() -> Unit)?

    constructor(job: () -> Unit) {
        action = job
        task = null
    }

    constructor(job: Runnable) {
        task = job
        action = null
    }

    /**
     * The constructors always set exactly one field, so the else branch only logs and never runs
     * anything.
     */
    fun realRun() {
        when {
            task != null && action == null -> task.run()
            task == null && action != null -> action.invoke()
            else -> LogUtil.error("you must set job or task.")
        }

    }
}
