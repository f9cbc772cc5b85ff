package com.didi.casper.hummermodule

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.loader.CACasperLoaderManagerNew
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.render.CARenderEngineProtocolV2
import com.didi.hummer.render.style.HummerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class HummerModuleInitializer {
    fun init() {
        CACasperSDKEngine.registerRenderEngine(ENGINE_NAME, HummerRenderEngine::class.java)
    }

    companion object {
        const val ENGINE_NAME = "hummer"
    }
}

/**
 * Casper's Hummer render module: a card renders into the Hummer engine's root view once its template
 * is loaded (V1: the file the manager loaded; V2: loaded here through Casper's loader).
 */
class HummerRenderEngine : CARenderEngineProtocol, CARenderEngineProtocolV2 {
    private lateinit var context: Context

    override fun setContext(context: Context) {
        this.context = context
    }

    override fun setConfig(config: CACasperManagerConfig) {}
    override fun setCaLocalBridgeProtocol(protocol: CALocalBridgeProtocol?) {}
    override fun setLocalBridgeProtocol(protocol: CALocalBridgeProtocol?) {}
    override fun setCasperDelegate(delegate: CACasperManagerDelegate?) {}

    override suspend fun renderView(cardModel: CACasperCardModel): Result<View?> =
        if (cardModel.jsFile?.isFile == true) Result.success(HummerLayout(context))
        else Result.failure(IllegalStateException("no template for card ${cardModel.id}"))

    // The template loads beside the render, so a render past its deadline stops waiting while the
    // download still fills the cache.
    override suspend fun render(card: CACasperCardProtocol): Result<View?> =
        if (GlobalScope.async(Dispatchers.IO) { CACasperLoaderManagerNew.newLoadJS(card.cardUrl.orEmpty()) }.await().isNotEmpty())
            Result.success(HummerLayout(context))
        else Result.failure(IllegalStateException("template not loaded: ${card.cardUrl}"))

    override fun destroyView(view: View?) {}
    override fun destroyCardModel(view: View?) {}
    override fun fireRootEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?) {}
    override fun fireRootEvent(view: View?, methodName: String, params: Map<String, Any?>?) {}
    override fun fireEvent(view: View?, methodName: String, params: Map<String, Any?>?) {}
    override fun fireEvent(view: View?, ref: String, methodName: String, params: Map<String, Any?>?) {}
    override fun fireGlobalEvent(view: View?, methodName: String, params: Map<String, Any?>?) {}
    override fun updateViewData(view: View, cardType: String?) {}
    override fun updateViewData(view: View, data: Map<String, Any?>) {}
}
