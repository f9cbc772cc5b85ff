/*
 * Starts React Native headless JS tasks on a lazily built host. Calls must come from the UI
 * thread. If the host has no React context yet, a one-shot listener is registered and context
 * creation starts in the background. On init, the listener loads the bundle from assets and starts
 * the task. If a context already exists, the task starts at once without loading a bundle. Every
 * started task id goes into a shared set, and task start and finish events are only logged.
 */
package com.didi.drn

import com.didi.drn.core.DRNHeadlessJsTaskConfig
import com.didi.drn.core.DRNReactNativeHost
import com.didi.drn.util.DRNLog
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

object DRNServiceManager {
    /**
     * Gets the id of every task started in invokeStartTask; a copy-on-write set tolerates access
     * from several threads.
     */
    private val mActiveTasks: MutableSet<Int> = CopyOnWriteArraySet()

    /**
     * Built on first access from AppHolder.app; if that is null then, lazy caches the null and
     * later calls start nothing.
     */
    private val sDRNReactNativeHostDelegate = lazy { AppHolder.app?.let { DRNReactNativeHost(it) } }
    private val sDRNReactNativeHost: DRNReactNativeHost? by sDRNReactNativeHostDelegate
    private var TAG = "DRNServiceManager"
    fun startTask(config: DRNHeadlessJsTaskConfig) {
        launchHeadlessJsTask(config)
    }

    private fun launchHeadlessJsTask(config: DRNHeadlessJsTaskConfig) {
        // Throws off the UI thread, so startTask carries the same precondition.
        UiThreadUtil.assertOnUiThread()
        // A null data map becomes an empty one; the timeout is -1 and the task is allowed in the
        // foreground.
        val headlessJsTaskConfig = HeadlessJsTaskConfig(config.taskName,
            config.data ?: Arguments.createMap(), -1, true)
        val reactInstanceManager = sDRNReactNativeHost?.reactInstanceManager
        val reactContext = reactInstanceManager?.currentReactContext
        // If the host is null, the ?. calls skip every step and no task is started.
        if (reactContext == null) {
            reactInstanceManager?.addReactInstanceEventListener(object : ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    reactContext.catalystInstance.loadScriptFromAssets(reactContext.assets, config.bundlePath, false)
                    invokeStartTask(reactContext, headlessJsTaskConfig)
                    // Removed after its first call, so later context initializations do not start
                    // the task again.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                }
            })
            // Triggers context creation; the listener above runs when it is ready.
            reactInstanceManager?.createReactContextInBackground()
        } else {
            invokeStartTask(reactContext, headlessJsTaskConfig)
        }
    }

    private fun invokeStartTask(reactContext: ReactContext, taskConfig: HeadlessJsTaskConfig) {
        // A per-context singleton; every call adds another logging listener to it.
        val headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext)
        headlessJsTaskContext.addTaskEventListener(object : HeadlessJsTaskEventListener {
            override fun onHeadlessJsTaskStart(taskId: Int) {
                DRNLog.d(TAG, "onHeadlessJsTaskStart: ")
            }

            override fun onHeadlessJsTaskFinish(taskId: Int) {
                DRNLog.d(TAG, "onHeadlessJsTaskFinish: ")
            }
        })
        // Task-context startTask must run on the UI thread; the id is recorded only after the task
        // is started.
        UiThreadUtil.runOnUiThread {
            val taskId = headlessJsTaskContext.startTask(taskConfig)
            mActiveTasks.add(taskId)
        }
    }
}
