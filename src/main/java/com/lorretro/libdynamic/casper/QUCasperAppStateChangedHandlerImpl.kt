package com.lorretro.libdynamic.casper

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.activity.ActivityLifecycleManager
import com.lorretro.libdynamic.activity.OnBackgroundObserver

internal class QUCasperAppStateChangedHandlerImpl(private val config: KfDynamicConfig) : CACasperAppStateChangedHandlerProtocol {
    /** Each changed lambda's observer, so that it can be unregistered. */
    private val observers = HashMap<(Boolean) -> Unit, OnBackgroundObserver>()

    override fun registerAppStateChangedListener(changed: (Boolean) -> Unit) {
        // Nothing is registered when the config has no application; changed hears whether the
        // app is in the background after each activity change.
        config.application?.run {
            ActivityLifecycleManager.init(this, observers.getOrPut(changed) {
                object : OnBackgroundObserver {
                    override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) = changed(background)
                }
            })
        }
    }

    override fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit) {
        config.application?.run {
            // Unregisters on the same application used for registration.
            ActivityLifecycleManager.unregisterObserver(this, observers.remove(changed))
        }
    }
}
