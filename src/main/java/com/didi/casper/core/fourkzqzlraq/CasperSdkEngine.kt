// The other names the code gives the Casper SDK engine and its handler registry.
package com.didi.casper.core.fourkzqzlraq

import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.engine.CAHandlerFactory

typealias CasperSdkEngine = CACasperSDKEngine

typealias CARenderEngineNameMapper = CAHandlerFactory
