/*
 * Fans out title bar height changes to registered listeners and remembers the last height, acting
 * itself as the listener that receives it.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object HomeContainerManager : IHomeContainerListener {
    private val listeners: MutableSet<IHomeContainerListener> = Collections.newSetFromMap(
        ConcurrentHashMap()
    )
    private var titleBarHeight = 0

    fun registerHomeContainerListener(listener: IHomeContainerListener) {
        listeners.add(listener);
        // A late registrant gets the last known height at once; 0 means none yet, so it is
        // skipped.
        if (titleBarHeight > 0) {
            listener.onTitleBarHeightChanged(titleBarHeight)
        }
    }

    fun unregisterHomeContainerListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    override fun onTitleBarHeightChanged(height: Int) {
        titleBarHeight = height;
        // Iterates a snapshot so listeners may unregister during the callback.
        for (listener in ArrayList(listeners)) {
            listener.onTitleBarHeightChanged(height)
        }
    }

}
