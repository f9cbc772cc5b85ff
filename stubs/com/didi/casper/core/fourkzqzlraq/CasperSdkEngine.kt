// Stand-in for the Casper card engine (renders server-driven cards; no card server here): keeps
// the config it was started with and the handlers the app registers, by protocol.
package com.didi.casper.core.fourkzqzlraq

import com.didi.casper.core.config.CasperSdkConfig

object CasperSdkEngine {
    var config: CasperSdkConfig? = null
        private set
    private val handlers = LinkedHashMap<Class<*>, Any>()

    fun initSDKEnvironmentWithConfig(config: CasperSdkConfig) {
        this.config = config
    }

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerFor(protocol: Class<*>): Any? = handlers[protocol]
}
