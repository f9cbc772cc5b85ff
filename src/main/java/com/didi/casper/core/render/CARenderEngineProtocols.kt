package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.CALocalBridgeManager
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CARenderDelegate
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperCacheConfig
import com.didi.casper.core.config.CACasperManagerConfig
import java.util.concurrent.ConcurrentHashMap

/** A V1 template render engine, registered by name and created with its no-argument constructor. */
interface CARenderEngineProtocol {
    fun setContext(context: Context)
    fun setConfig(config: CACasperManagerConfig)
    fun setCaLocalBridgeProtocol(protocol: CALocalBridgeProtocol?)
    fun setCasperDelegate(delegate: CACasperManagerDelegate?)
    suspend fun renderView(cardModel: CACasperCardModel): Result<View?>
    fun destroyView(view: View?)
    fun fireRootEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?)
    fun fireEvent(view: View?, methodName: String, params: Map<String, Any?>?)
    fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?)
    fun updateViewData(view: View, cardType: String?)
}

/** A V2 template render engine, registered by name and created with its no-argument constructor. */
interface CARenderEngineProtocolV2 {
    fun setContext(context: Context)
    fun setConfig(config: CACasperManagerConfig)
    fun setLocalBridgeProtocol(protocol: CALocalBridgeProtocol?)
    fun setCasperDelegate(delegate: CACasperManagerDelegate?)
    suspend fun render(card: CACasperCardProtocol): Result<View?>
    fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?)
    fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?)
    fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?)
    fun destroyCardModel(view: View?)
    fun updateViewData(view: View, data: Map<String, Any?>)
}

typealias CARenderEngineManagerV2 = CardRenderEngineManager

/** A rendered view kept for its card id. */
class CARenderCacheModel(val view: View, val cardType: String?, val engineName: String?)

/** The V1 view cache, by card id. */
class CARenderCacheManager {
    private val cache = ConcurrentHashMap<String, CARenderCacheModel>()

    fun getCache(cardId: String?): CARenderCacheModel? = cardId?.let { cache[it] }

    fun putCache(cardId: String?, model: CARenderCacheModel) {
        cardId?.let { cache[it] = model }
    }

    fun removeCache(cardId: String?) {
        cardId?.let { cache.remove(it) }
    }

    fun getAllCache(): Collection<CARenderCacheModel> = cache.values
}

/** The V1 view cache is skipped while the cache is ignored. */
val CACasperCacheConfig.isCacheEnabled: Boolean get() = !ignoreCache

/** The V1 renderer: renders a card whose template is loaded through the V1 engine manager and its view cache. */
class CARenderer(val config: CACasperManagerConfig, val localBridgeManager: CALocalBridgeManager = CALocalBridgeManager()) {
    private val engineManager = CARenderEngineManager(config, localBridgeManager)

    suspend fun renderView(
        context: Context,
        card: CACasperCardModel,
        delegate: CARenderDelegate,
        renderStartSuspend: (CACasperCardModel, Long) -> Long,
        renderCompleteSuspend: (CACasperCardModel, Long) -> Unit
    ): View? = engineManager.renderView(context, card, delegate, renderStartSuspend, renderCompleteSuspend)
}
