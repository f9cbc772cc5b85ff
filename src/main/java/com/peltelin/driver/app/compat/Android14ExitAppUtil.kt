/*
 * Ends the app's own process when an activity is destroyed while the app is in the background and
 * no top activity remains, provided enough time has passed since entryAppHome. entryAppHome
 * records the start time and registers this object for activity callbacks. onActivityDestroyed
 * runs the checks, and getKillProcessMinTime reads a remote toggle and experiment for the minimum
 * time and required API level. Any failed check logs its reason and returns without killing.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppForegroundMonitor
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleService as ToggleManager
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.apollo.sdk.Experiment

object Android14ExitAppUtil : ActivityLifecycleCallbacks {
    /**
     * Elapsed-realtime value from the last entryAppHome call. It stays 0 until that call, which
     * makes onActivityDestroyed bail out.
     */
    private var entryAppTimePoint: Long = 0
    /**
     * Default for the experiment's api_level parameter.
     */
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34

    @JvmStatic
    fun entryAppHome(app: Application) {
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Unregistering first means repeated calls still leave a single registration of this
        // object.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStarted " + activity.javaClass.simpleName)
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        ApiLogger.getInstance().log("onActivityStopped " + activity.javaClass.simpleName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        ApiLogger.getInstance().log("onActivityDestroyed " + activity.javaClass.simpleName)
        // Nothing happens while the app is in the foreground.
        if (!AppForegroundMonitor.getInstance().isForeground) {
            if (entryAppTimePoint <= 0) {
                ApiLogger.getInstance().log("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
                return
            }

            val killProcessMinTime = getKillProcessMinTime()
            if (killProcessMinTime <= 0) {
                ApiLogger.getInstance().log("ProcessKillDetectTask",
                    "cancel for illegal killProcessMinTime ($killProcessMinTime)")
                return
            }

            // For example, entering at 10000 and destroying at 11500 gives 1500. That is not above
            // a min_time of 2000, so the process is not killed.
            val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
            if (curEntryAppTime <= killProcessMinTime) {
                ApiLogger.getInstance().log("ProcessKillDetectTask",
                    "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)")
                return
            }

            // The kill happens only when no activity is on top. Both killProcess on its own pid
            // and System.exit(0) end the process.
            if (BaseRawActivity.getTopActivity() == null) {
                ApiLogger.getInstance().log("ProcessKillDetectTask", "run ~ topActivity is null")
                Process.killProcess(Process.myPid())
                System.exit(0)
            }
        }
    }

    /**
     * Returns -1 when the toggle is off, it has no experiment, or the SDK level is below
     * api_level. Otherwise it returns min_time (default 2000), which is compared against
     * elapsed-realtime milliseconds.
     */
    private fun getKillProcessMinTime(): Long {
        val toggle: ToggleApi.Toggle = ToggleManager.getInstance().getToggle("kfdriver_auto_kill_process")
        if (!toggle.isAllowed()) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "toggle disallow")
            return -1L
        }

        val experiment: Experiment? = toggle.getExperiment()
        if (experiment == null) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "experiment is null")
            return -1L
        }

        val apiLevel = experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < apiLevel) {
            ApiLogger.getInstance().log("ProcessKillDetectTask", "sys api-level($apiLevel) version")
            return -1L
        }

        return experiment.getParam("min_time", 2000).toLong()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
