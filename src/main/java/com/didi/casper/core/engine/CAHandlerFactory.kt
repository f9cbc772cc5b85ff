/*
 * Single registry for the engine facade. Handler objects are keyed by their protocol class and
 * render engine classes by engine name, all in one map.
 */
package com.didi.casper.core.engine

import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.CARenderEngineProtocolV2

object CAHandlerFactory {
    private val handlers: MutableMap<Any, Any> = mutableMapOf()

    fun registerHandler(handler: Any, protocol: Class<*>) {
        handlers[protocol] = handler
    }

    fun handlerForProtocol(protocol: Class<*>): Any? {
        return handlers[protocol]
    }

    /**
     * 渲染服务
     */
    fun registerRenderEngine(engine: String, clazz: Class<out CARenderEngineProtocol>) {
        handlers[engine] = clazz
    }

    fun registerRenderEngineV2(engine: String, clazz: Class<out CARenderEngineProtocolV2>) {
        handlers[engine] = clazz
    }

    fun classForEngineName(engine: String): Class<*>? {
        // Returns null for an unknown name or for a value that is not a Class; V1 and V2
        // registrations under one name overwrite each other.
        return handlers[engine] as? Class<*>
    }
}
