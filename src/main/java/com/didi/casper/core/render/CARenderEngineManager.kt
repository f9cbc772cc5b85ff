/*
 * Renders card views through rendering engines looked up by engine name, caches each rendered view
 * by card id, and reports monitoring events for cache hits, render results and white-screen
 * checks. renderView first tries the cache. On a miss it fetches the engine and hands a render
 * block to renderViewEx. renderViewEx runs that block on the main thread, stores the view, and
 * moves any replaced entry into invalidCardModels. destoryInvalidCardModels later detaches and
 * destroys those entries, and destoryResource tears down everything. Event, update and destroy
 * calls all resolve their engine through getRenderEngineInstance, which fills engineInstances
 * lazily from CasperSdkEngine.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.fourkzqzlraq.CasperSdkEngine
import com.didi.casper.core.monitor.CAWhiteScreenJudgeResult
import com.didi.casper.core.monitor.WhiteScreenJudgeTool
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 渲染引擎管理
 *
 */
class CARenderEngineManager(
    private val config: CACasperManagerConfig,
    private val caLocalBridgeProtocol: CALocalBridgeProtocol? = null
) {

    /**
     * 失效的 view 列表
     */
    private val invalidCardModels = CopyOnWriteArrayList<CARenderCacheModel>()

    /**
     * 渲染结果缓存, key: cardModel id
     */
    private val renderCache = CARenderCacheManager()

    /**
     * 引擎实例缓存
     */
    private val engineInstances = ConcurrentHashMap<String, CARenderEngineProtocol>()

    /**
     * Background scope used only for the delayed white-screen checks; destoryResource cancels it.
     */
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 渲染 view
     */
    suspend fun renderView(context: Context, cardModel: CACasperCardModel,
                           casperDelegate: CACasperManagerDelegate?,
                           batchCardRenderStartTimeBlock: ((CACasperCardModel, Long) -> Long)? = null,
                           batchRenderDurationListener: ((CACasperCardModel, Long) -> Unit)? = null): View? {

        // Reads come from the cache only when the SDK-wide switch is on and this config does not
        // ignore the view cache. Stores in renderViewEx check only the config flag, so with the
        // global switch off, views are still cached and replaced but never served from the cache.
        val isCacheEnabled = CasperSdkEngine.getCACasperConfig().cacheConfig.isCacheEnabled && !config.ignoreViewCache
        if (isCacheEnabled) {
            // 判断是否命中缓存
            renderCache.getCache(cardModel.cardId)?.let {
                // An entry under the same cardId but a different cardType is not used; the fresh
                // render replaces it and queues the old entry as invalid.
                if (it.cardType == cardModel.cardType) {
                    CALogger.reportMonitor("tech_casper_monitor_instance_render_cache", mutableMapOf<String, Any?>(
                            "type" to 1).also { map ->
                        map.putAll(cardModel.params)
                    })
                    return it.view
                }
            }
        }
        // Miss reported with type 0. The params are merged after "type", so a "type" key in params
        // overwrites it.
        CALogger.reportMonitor("tech_casper_monitor_instance_render_cache", mutableMapOf<String, Any?>(
                "type" to 0).also { map ->
            map.putAll(cardModel.params)
        })

        // 取出对应节点的渲染引擎
        val renderEngineInstance = getRenderEngineInstance(cardModel.engineName)
        // Without an engine for this name the method logs and returns null, and nothing is cached.
        if (CACasperUtil.isNull(renderEngineInstance)) {
            CALogger.log(Throwable("CARenderEngineManager::renderView:: 没有 engineName: ${cardModel.engineName} 类型的渲染器"))
            return null
        }

        var resultView: View? = null
        renderEngineInstance?.let {
            // Engine instances are shared per engine name, so the setters below reconfigure the
            // shared engine for this call before it renders.
            resultView = renderViewEx(cardModel) {
                val cardRenderStartTime = System.currentTimeMillis()
                val batchCardRenderStartTime =
                        batchCardRenderStartTimeBlock?.invoke(cardModel, cardRenderStartTime) ?: cardRenderStartTime
                return@renderViewEx it.run {
                    this.setContext(context)
                    this.setConfig(config)
                    this.setCaLocalBridgeProtocol(caLocalBridgeProtocol)
                    this.setCasperDelegate(casperDelegate)

                    val result = this.renderView(cardModel)

                    if (result.isSuccess) {
                        // 埋点
                        val cardRenderEndTime = System.currentTimeMillis()
                        batchRenderDurationListener?.invoke(cardModel, cardRenderEndTime - batchCardRenderStartTime)
                        CALogger.reportMonitor("tech_casper_monitor_instance_render_result", mutableMapOf<String, Any?>(
                                "type" to 1).apply {
                            this["duration"] = cardRenderEndTime - cardRenderStartTime
                            putAll(cardModel.params)
                        })

                        // 启动检测白屏情况
                        judgeAndReportWhiteScreen(cardModel)
                    }
                    // Failure path: reported with type 0 and the exception is logged. getOrNull
                    // then yields null, so renderViewEx caches nothing.
                    result.exceptionOrNull()?.let {
                        CALogger.reportMonitor("tech_casper_monitor_instance_render_result", mutableMapOf<String, Any?>(
                                "type" to 0).also { map ->
                            map.putAll(cardModel.params)
                        })
                        CALogger.log(it)
                    }
                    result.getOrNull()
                }
            }
        }
        return resultView
    }

    private suspend fun renderViewEx(cardModel: CACasperCardModel,
                                     renderBlock: suspend () -> View?): View? {

        // The render block runs on the main thread. Caching below resumes on the caller's
        // dispatcher.
        val view = withContext(Dispatchers.Main) {
            renderBlock.invoke()
        }
        if (!config.ignoreViewCache) {  // 是否缓存
            view?.let {
                val cacheModel = CARenderCacheModel(it, cardModel.cardType, cardModel.engineName)
                // 缓存 view
                val old = renderCache.getCache(cardModel.cardId)
                // The previous view for this id is not destroyed here, since it may still be
                // attached. It waits in invalidCardModels until destoryInvalidCardModels runs.
                if (old != null) {
                    invalidCardModels.add(old)
                }
                renderCache.putCache(cardModel.cardId, cacheModel)
            }
        }
        return view
    }

    private fun judgeAndReportWhiteScreen(cardModel: CACasperCardModel) {
        ioCoroutineScope.launch {
            // Waits one second after a successful render, then judges on the main thread. Only
            // non-negative judge results are reported, and type is 1 only for the success result.
            delay(1000)
            val startTime = System.currentTimeMillis()
            val judgeResult = withContext(Dispatchers.Main) { WhiteScreenJudgeTool.judgeWhiteScreen(cardModel.view as? ViewGroup) }
            if (judgeResult.judgeResult >= 0) {
                val endTime = System.currentTimeMillis()
                CALogger.reportMonitor("tech_casper_monitor_instance_white_screen_result", mutableMapOf<String, Any?>().also {
                    it.putAll(cardModel.params)
                    it["type"] = if (judgeResult == CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSuccess) 1 else 0
                    it["judge_result"] = judgeResult.judgeResult
                    it["duration"] = endTime - startTime
                })
            }
        }
    }

    /**
     * 释放所有资源
     */
    fun destoryResource() {
        ioCoroutineScope.cancel()

        // Each cached view is destroyed by the engine recorded in its cache entry. The cache
        // itself is not emptied here.
        renderCache.getAllCache().forEach {
            getRenderEngineInstance(it.engineName)?.destroyView(it.view)
        }

        // Must run before engineInstances is cleared, because destroying each invalid view needs
        // its engine lookup.
        destoryInvalidCardModels()

        engineInstances.clear()
    }

    /**
     * 释放失效的对象
     */
    fun destoryInvalidCardModels() {
        CALogger.log("destoryInvalidCardModels 释放资源")
        invalidCardModels.forEach {
            // 从父 view 移除
            val parent = it.view.parent
            // Removal is wrapped in runCatching so that one failing removal does not stop the
            // remaining views from being destroyed.
            if (parent is ViewGroup) {
                runCatching {
                    parent.removeView(it.view)
                }
            }
            // 销毁 view
            getRenderEngineInstance(it.engineName)?.destroyView(it.view)
        }
        // Clearing after the loop means a repeated call does not destroy the same views twice.
        invalidCardModels.clear()
    }

    /**
     * 获取渲染引擎实例
     * @param engineName 引擎标识
     */
    private fun getRenderEngineInstance(engineName: String?): CARenderEngineProtocol? {
        if (engineName == null) {
            return null
        }

        // 如果不存在就添加
        if (CACasperUtil.isNull(engineInstances[engineName])) {
            CasperSdkEngine.getRenderEngineInstance(engineName)?.let { it ->
                engineInstances[engineName] = it
            }
        }
        return engineInstances[engineName]
    }

    /**
     * 根据节点数据选择渲染引擎并 fire event
     *
     */
    fun fireEvent(cardModel: CACasperCardModel?, ref: String, methodName: String, params: Map<String, Any?>?) {
        // 取出对应节点的渲染引擎
        val renderEngineInstance = getRenderEngineInstance(cardModel?.engineName)
        // A null cardModel gives a null engine name, so no engine is found and the event is
        // dropped.
        renderEngineInstance?.fireRootEvent(cardModel?.view, ref, methodName, params)
    }

    /**
     * 根据节点数据选择渲染引擎并 fire global event
     *
     */
    fun fireGlobalEvent(cardModel: CACasperCardModel?, methodName: String, params: Map<String, Any?>?) {
        // 取出对应节点的渲染引擎
        val renderEngineInstance = getRenderEngineInstance(cardModel?.engineName)
        // As above, a null cardModel or an unknown engine name makes this a no-op.
        renderEngineInstance?.fireEvent(cardModel?.view, methodName, params)
    }

    /**
     * 根据节点数据选择渲染引擎并 fire root event
     *
     */
    fun fireRootEvent(cardModel: CACasperCardModel?, methodName: String, params: Map<String, Any?>?) {
        // 取出对应节点的渲染引擎
        val renderEngineInstance = getRenderEngineInstance(cardModel?.engineName)
        // Same routing as the other event methods: the engine is chosen by the card's engineName
        // and receives the card's view.
        renderEngineInstance?.fireGlobalEvent(cardModel?.view, methodName, params)
    }

    /**
     * 删除对象
     *
     */
    fun destroyCardModel(cardModel: CACasperCardModel) {
        // Removing the entry means the next renderView for this cardId renders afresh instead of
        // returning a cached view.
        renderCache.removeCache(cardModel.cardId)

        // 取出对应节点的渲染引擎
        val renderEngineInstance = getRenderEngineInstance(cardModel.engineName)
        renderEngineInstance?.destroyView(cardModel.view)
    }

    /**
     * 更新数据
     *
     */
    fun updateViewData(view: View?, cardModel: CACasperCardModel?) {
        if (view == null) {
            CALogger.log("CARenderEngineManager ${"updateViewData view is null"}")
            return
        }


        if (cardModel == null) {
            CALogger.log("CARenderEngineManager ${"updateViewData cardModel is null"}")
            return
        }

        CALogger.log("CARenderEngineManager ${"updateViewData ${cardModel.params}"}")
        // The engine receives only the view and the cardType. An unknown engine name makes this a
        // no-op.
        getRenderEngineInstance(cardModel.engineName)?.let {
            it.updateViewData(view, cardModel.cardType)
        }
    }
}
