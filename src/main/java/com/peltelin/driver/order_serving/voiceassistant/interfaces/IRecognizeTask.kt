/*
 * Recognize-task lifecycle contract: init returns a task, and the task can be cancelled or
 * released.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    fun init(): IRecognizeTask

    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}
