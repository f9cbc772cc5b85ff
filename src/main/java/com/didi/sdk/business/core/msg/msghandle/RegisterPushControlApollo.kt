/*
 * Mirrors a remote switch into key-value storage and exposes the stored flag. Property
 * initializers run before the init block, so storage is read before the listener is added.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ServiceFactory
import com.didi.sdk.business.api.SwitchListenerHub
import com.didichuxing.apollo.sdk.Toggle

object RegisterPushControlApollo {

    fun getRegisterPushParam(): Boolean {
        return registerPushParam
    }

    private const val registerPushParamKey = "REGISTER_PUSH_PARAM"
    private val storage: KVStorageServiceProvider.Storage =
        ServiceFactory.getKVStorageServiceProvider().getStorage("register_push_switch")
    /**
     * Defaults to false when nothing has been stored yet, for example before any switch callback
     * has run.
     */
    private val registerPushParam: Boolean = storage.getBoolean(registerPushParamKey, false)

    init {
        SwitchListenerHub.getInstance().addSwitchListener("hhdriver_register_push_switch") {
            onRegisterPushSwitchChanged(it)
        }
    }

    // Stores the latest switch state; the cached value is only read at initialization.
    private fun onRegisterPushSwitchChanged(toggle: Toggle?) {
        // A null toggle counts as off, so false is written.
        if(toggle != null && toggle.isOn){
            storage.putBoolean(registerPushParamKey,true)
        }else{
            storage.putBoolean(registerPushParamKey,false)
        }
    }
}
