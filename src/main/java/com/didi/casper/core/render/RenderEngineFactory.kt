/*
 * Creates a render engine from a class by reflection, logging any thrown error and returning null
 * instead.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.CALogger

fun newRenderEngineInstance(clazz: Class<*>?): CARenderEngineProtocol? {
    return kotlin.runCatching {
        // A null class or an instance that is not a CARenderEngineProtocol gives null without
        // logging.
        clazz?.newInstance() as? CARenderEngineProtocol
    }.onFailure {
        CALogger.logError(it)
    }.getOrNull()
}
