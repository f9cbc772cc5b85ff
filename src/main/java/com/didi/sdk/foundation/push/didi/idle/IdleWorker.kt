/*
 * Runs a Task once, either when the main looper's MessageQueue goes idle or, if that never happens
 * in time, through a delayed backup runnable posted with ThreadUtils. start() arms both paths, and
 * whichever fires first disarms the other. stop() cancels both.
 */
package com.didi.sdk.foundation.push.didi.idle

import android.os.Looper
import android.os.MessageQueue
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 将任务通过 msgQueue idle handler 与延迟任务兜底进行分发
 *
 */
class IdleWorker @JvmOverloads constructor(
    private val task: Task,
    private val backupDelayTimeMs: Long = BACKUP_EXECUTE_DELAY_TIME_MS
) : MessageQueue.IdleHandler {

    companion object {
        private const val BACKUP_EXECUTE_DELAY_TIME_MS = 5 * 1000L
    }

    private var backupRunnable: Runnable? = null

    interface Task {
        fun execute()
    }

    /**
     * Cancels the pending backup before running so the task is not executed twice. Returning false
     * tells the queue to drop this handler after this single call.
     */
    override fun queueIdle(): Boolean {
        backupRunnable?.let {
            ThreadUtils.removeCallbacks(it)
        }
        task.execute()
        return false
    }

    fun start() {
        // Clearing any earlier backup and handler first means calling start() again restarts the
        // wait instead of stacking a second run.
        stop()
        /**
         * 兜底任务，防止主线程一直不空闲导致任务无法执行
         */
        val runnable = Runnable {
            PushLogger.info("PushConnService -> ", "IdleWorker backup execute")
            // Removing the idle handler keeps the idle path from running the task again after the
            // backup has fired.
            Looper.getMainLooper().queue.removeIdleHandler(this)
            task.execute()
        }
        ThreadUtils.postDelayed(runnable, backupDelayTimeMs)
        backupRunnable = runnable
        Looper.getMainLooper().queue.addIdleHandler(this)
    }

    fun stop() {
        backupRunnable?.let {
            ThreadUtils.removeCallbacks(it)
        }
        Looper.getMainLooper().queue.removeIdleHandler(this)
    }

}
