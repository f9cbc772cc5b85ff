/*
 * Keeps a record of each activity's latest lifecycle state and tells registered observers whether
 * the app is in the background. init registers one shared callback object with the Application.
 * Each callback writes or removes an entry in a SparseArray, then notifies every observer with
 * that array and a freshly computed background flag. The record survives both init and
 * unregisterObserver, because neither one clears it.
 */
package com.lorretro.libdynamic.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray

object ActivityLifecycleManager {

    const val CREATE = "onActivityCreated"
    const val RESUMED = "onActivityResumed"
    const val STARTED = "onActivityStarted"
    const val STOPPED = "onActivityStopped"
    const val PAUSED = "onActivityPaused"
    const val SAVE = "onActivitySaveInstanceState"

    /**
     * Keys are activity hashCode values and values are "className|state" strings. An entry lives
     * from the first tracked callback until onActivityDestroyed removes it.
     */
    private val stack = SparseArray<String>()
    private val observers: MutableList<OnBackgroundObserver> = ArrayList()

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            changeItem(activity.hashCode(), activity.javaClass.name, CREATE)
        }

        override fun onActivityStarted(activity: Activity) {
            pushItem(activity.hashCode(), activity.javaClass.name, STARTED)
        }

        override fun onActivityResumed(activity: Activity) {
            pushItem(activity.hashCode(), activity.javaClass.name, RESUMED)
        }

        override fun onActivityPaused(activity: Activity) {
            // A finishing activity keeps its last recorded state, usually resumed, so it still
            // counts as foreground until onActivityDestroyed removes it.
            if (!activity.isFinishing) {
                pushItem(activity.hashCode(), activity.javaClass.name, PAUSED)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (!activity.isFinishing) {
                pushItem(activity.hashCode(), activity.javaClass.name, STOPPED)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            pushItem(activity.hashCode(), activity.javaClass.name, SAVE)
        }

        override fun onActivityDestroyed(activity: Activity) {
            removeItem(activity.hashCode(), activity.javaClass.name)
        }
    }

    private fun changeItem(code: Int, className: String, state: String) {
        val s = "$className|$state"
        stack.put(code, s)
        // Observers receive the live array itself, not a snapshot, together with the background
        // flag recomputed after this update.
        observers.forEach {
            it.onActivityChanged(stack, isBackground())
        }
    }

    private fun pushItem(code: Int, className: String, state: String) {
        changeItem(code, className, state)
    }

    /**
     * Removing the last entry makes isBackground return false, because an empty record counts as
     * foreground.
     */
    private fun removeItem(code: Int, className: String) {
        stack.remove(code)
        observers.forEach {
            it.onActivityChanged(stack, isBackground())
        }
    }

    fun init(application: Application, observer: OnBackgroundObserver? = null) {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        observer?.let {
            registerObserver(observer)
        }
    }

    // In the background only when at least one activity is tracked and every one of them is stopped.
    private fun isBackground(): Boolean {
        // Example: entries ending in STOPPED and RESUMED give false at the second entry, while
        // entries ending in STOPPED and SAVE give true.
        var isBackground = stack.size() != 0
        for (i in 0 until stack.size()) {
            val s = stack[stack.keyAt(i)]
            // Any state other than stopped or a later save-instance-state makes the app count as
            // foreground.
            if (!s.endsWith(STOPPED) && !s.endsWith(SAVE)) {
                isBackground = false
                break
            }
        }
        return isBackground
    }

    private fun registerObserver(observer: OnBackgroundObserver) {
        // Duplicate registrations are ignored, so each observer is notified once per event.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun unregisterObserver(application: Application, observer: OnBackgroundObserver? = null) {
        // This detaches the callbacks for all observers, not just the given one, so tracking stops
        // until init runs again.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        observer?.let { observers.remove(it) }
    }
}
