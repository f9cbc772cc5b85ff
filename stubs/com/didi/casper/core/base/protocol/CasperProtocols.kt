// Stand-in for the Casper card engine: the protocol interfaces the host app implements.
package com.didi.casper.core.base.protocol

interface CACasperAppStateChangedHandlerProtocol {
    fun registerAppStateChangedListener(changed: (Boolean) -> Unit)
    fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit)
}

/** Registration key for the app-state handler. */
interface CasperAppStateProtocol

/** Registration key for the host handler. */
interface CasperHostBaseProtocol
