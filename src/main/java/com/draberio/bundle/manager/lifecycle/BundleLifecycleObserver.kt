package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.draberio.bundle.manager.core.BatchProcessor

/** App to foreground: poll again (BatchProcessor decides when); to background: stop polling. */
class BundleLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = BatchProcessor.backToForeground()

    override fun onStop(owner: LifecycleOwner) = BatchProcessor.stopPolling()
}
