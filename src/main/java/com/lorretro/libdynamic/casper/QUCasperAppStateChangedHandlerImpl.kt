package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.activity.ActivityLifecycleManager

internal class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig) : CACasperAppStateChangedHandlerProtocol {
    override fun registerAppStateChangedListener(changed: (Boolean) -> Unit) {
        // Nothing is registered when the config has no application; the changed lambda is not
        // passed on.
        config.application?.run {
            ActivityLifecycleManager.init(this)
        }
    }

    override fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.run {
            // Unregisters on the same application used for registration.
            ActivityLifecycleManager.unregisterObserver(this)
        }
    }
}
