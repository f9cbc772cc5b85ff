/*
 * Moves the app's home-page task to the front through the system ActivityManager.
 * bringAppForegroundIfNot checks the immersive state of the app context first and then hands off
 * to the context overload. Both bringActivityToFront overloads read the home page from SpiDepsApi,
 * return after a log line when it is null, and catch any exception from the service lookup or the
 * move, so failures are only logged.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.peltelin.driver.util.ServiceUtils

private const val TAG = "AppUtil"

class AppUtil {
    companion object AppUtilCompanion {
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = SpiDepsApi.appContext
            // Nothing happens when the checker reports the app context as immersive.
            if (!ImmersiveActivityChecker.isImmersive(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity = SpiDepsApi.homePage
            if (activity == null) {
                ApiLogger.getInstance().info("bringActivityToFront fail")
                return
            }

            try {
                // The service is looked up through the application context, not the context passed
                // in.
                val activityManager = ServiceUtils.getSystemService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME places the home screen behind the moved task.
                activityManager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ApiLogger.getInstance().info(TAG, "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val activity = SpiDepsApi.homePage
            if (activity == null) {
                SpiDepsApi.logDebug("bringActivityToFront fail")
                return
            }

            try {
                val activityManager = ServiceUtils.getSystemService(SpiDepsApi.appContext, Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                SpiDepsApi.logDebug("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
