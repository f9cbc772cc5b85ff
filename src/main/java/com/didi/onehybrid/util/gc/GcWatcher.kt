package com.didi.onehybrid.util.gc

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/** Runs its listeners after each garbage collection, found by a sentinel object's finalizer. */
object GcWatcher {
    private val listeners = CopyOnWriteArrayList<Runnable>()
    private var sentinel: WeakReference<Sentinel>? = null

    fun addGcListener(listener: Runnable) {
        listeners.add(listener)
        if (sentinel == null) sentinel = WeakReference(Sentinel())
    }

    private class Sentinel {
        protected fun finalize() {
            listeners.forEach { runCatching { it.run() } }
            sentinel = WeakReference(Sentinel())
        }
    }
}
