/*
 * Creates a V2 render engine by reflection; a null class or non-matching type returns null
 * unlogged.
 */
package com.didi.casper.core.render

import com.didi.casper.core.base.protocol.CALogger

fun newRenderEngineV2Instance(clazz: Class<*>?): CARenderEngineProtocolV2? {
    return kotlin.runCatching {
        clazz?.newInstance() as? CARenderEngineProtocolV2
    }.onFailure {
        CALogger.logError(it)
    }.getOrNull()
}
