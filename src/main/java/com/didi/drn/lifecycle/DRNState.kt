/*
 * Keeps two process-wide listener registries, one for app active and background changes and one
 * for container appear and disappear. Each event is fanned out to that registry's listeners in the
 * order they were added.
 */
package com.didi.drn.lifecycle

object DRNState {

    interface DRNAppStateListener {
        fun onActive()

        fun onBackground()
    }

    interface DRNContainerStateListener {
        fun onAppear()
        fun onDisAppear()
    }

    /**
     * Plain mutable lists with no removal method here, so a listener stays registered for the life
     * of the process.
     */
    private val sDRNAppStateListener = mutableListOf<DRNAppStateListener>()
    private val sDRNContainerStateListeners = mutableListOf<DRNContainerStateListener>()

    fun addAppObserver(listener: DRNAppStateListener) {
        // Adding the same listener twice makes it receive each event twice.
        sDRNAppStateListener.add(listener)
    }

    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    fun onActive() {
        // A listener that throws ends the loop, so later listeners miss that event. The exception
        // is only printed.
        try {
            for (listener in sDRNAppStateListener) {
                listener.onActive()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    fun onBackground() {
        try {
            for (listener in sDRNAppStateListener) {
                listener.onBackground()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    fun onAppear() {
        try {
            for (listener in sDRNContainerStateListeners) {
                listener.onAppear()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    fun onDisAppear() {
        try {
            for (listener in sDRNContainerStateListeners) {
                listener.onDisAppear()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

}
