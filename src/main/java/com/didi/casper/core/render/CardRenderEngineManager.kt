/*
 * Renders card models through render engines that are cached by engine name, and reports metrics
 * about each render. renderView looks up or creates the engine and runs the render on the Main
 * dispatcher. It then tracks an event for success or failure and schedules a white-screen check on
 * the IO scope. The event, destroy and update methods reach the same cached engine through the
 * card's engine name. destoryResource cancels the IO scope and empties the cache, so later lookups
 * create new engines.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.config.ManagerConfig
import com.didi.casper.core.fourkzqzlraq.CARenderEngineNameMapper
import com.didi.casper.core.monitor.CAWhiteScreenJudgeResult
import com.didi.casper.core.monitor.CAWhiteScreenJudgeTool
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardRenderEngineManager(
    private val config: ManagerConfig,
    private val caLocalBridgeProtocol: CALocalBridgeProtocol? = null
) {
    /**
     * One engine per engine name, shared by every card that uses that name; a concurrent map lets
     * threads read and fill it without external locking.
     */
    private val engineInstances = ConcurrentHashMap<String, CARenderEngineProtocolV2>()

    /**
     * Runs only the delayed white-screen checks; cancelling it in destoryResource also drops any
     * check still waiting.
     */
    private val ioCoroutineScope = CoroutineScope(Dispatchers.IO)

    //对渲染后的视图进行白屏检测
    private fun judgeAndReportWhiteScreen(cardModel: CACasperCardProtocol) {
        ioCoroutineScope.launch {
            // The view is judged one second after the render finishes, not at once.
            delay(1000) //延迟1秒后再检测
            val start = System.currentTimeMillis()
            val result = CAWhiteScreenJudgeTool.judgeWhiteScreen(cardModel.view as? ViewGroup)
            // A negative judge code ends the check without tracking any event.
            if (result.code < 0) {
                return@launch
            }
            val duration = System.currentTimeMillis() - start
            val data = mutableMapOf<String, Any?>().apply {
                // Card params go in first, so the type, judge_result and duration keys written
                // after them replace any card param with the same name.
                putAll(cardModel.params)
                // type is 1 only for the success result and 0 for any other non-negative code;
                // judge_result keeps the raw code.
                put("type", if(result == CAWhiteScreenJudgeResult.CAWhiteScreenJudgeResultSuccess) 1 else 0)
                put("judge_result", result.code)
                put("duration", duration)
            }
            CALogger.trackEvent("tech_casper_monitor_instance_white_screen_result", data)
        }
    }

    private suspend fun renderViewEx(
        cardModel: CACasperCardProtocol,
        renderBlock: suspend () -> View?
    ): View? {
        // Switches to the Main dispatcher and suspends the caller until the render block returns
        // its view.
        return withContext(Dispatchers.Main) {
            return@withContext renderBlock()
        }
    }

    /**
     * 释放资源
     */
    fun destoryResource() {
        ioCoroutineScope.cancel()
        destoryInvalidCardModels()
        engineInstances.clear()
    }

    fun destoryInvalidCardModels() {
        CALogger.log("destoryInvalidCardModels 释放资源")
    }

    private fun getRenderEngineInstance(engineName: String?): CARenderEngineProtocolV2? {
        if (engineName == null) return null
        // The engine is created on first use; if creation yields null nothing is cached, so the
        // next call tries again.
        if (CACasperUtil.isNull(engineInstances[engineName])) {
            val engine =
                newRenderEngineV2Instance(CARenderEngineNameMapper.classForEngineName(engineName))
            if (engine != null) {
                engineInstances[engineName] = engine
            }
        }
        return engineInstances[engineName]
    }

    /**
     * 获取一个渲染后的view
     * @param cardModel 卡片数据
     * @param casperDelegate 回调
     * @param batchCardRenderStartTimeBlock 批量渲染卡片时，开始渲染的时间
     * @param batchRenderDurationListener 渲染完成时间回调
     * @return view
     */
    suspend fun renderView(
        context: Context,
        cardModel: CACasperCardProtocol,
        casperDelegate: CACasperManagerDelegate?,
        batchCardRenderStartTimeBlock: ((cardModel: CACasperCardProtocol, cardRenderStartTime: Long) -> Long)? = null,
        batchRenderDurationListener: ((cardModel: CACasperCardProtocol, duration: Long) -> Unit)? = null
    ): View? {
        val params = mutableMapOf<String, Any?>().apply {
            put("type", 0)
        }
        // Card params are added after type, so a card param named type replaces the 0.
        params.putAll(cardModel.params)
        CALogger.trackEvent("tech_casper_monitor_instance_render_cache", params)
        val renderEngine: CARenderEngineProtocolV2? = getRenderEngineInstance(cardModel.engineName)
        // An engine name with no engine is logged as a Throwable and the render returns null.
        if (CACasperUtil.isNull(renderEngine)) {
            CALogger.log(
                Throwable("CARenderEngineManager::renderView:: 没有 engineName: ${cardModel.engineName} 类型的渲染器"),
            )
            return null
        }
        return renderEngine?.let {
            return@let renderViewEx(cardModel) {
                val cardRenderStartTime: Long = System.currentTimeMillis()
                // The batch block may return the start time of the whole batch. If it returns
                // nothing, this card's own start time is used. For example, with a batch start of
                // 1000, a card start of 1300 and an end of 1450, the listener gets 450 and the
                // result event gets 150.
                val batchCardRenderStartTime = batchCardRenderStartTimeBlock?.invoke(
                    cardModel, cardRenderStartTime
                ) ?: cardRenderStartTime

                // These setters run before every render because the engine instance is shared, so
                // each call must set its own context, delegate and bridge.
                renderEngine.setContext(context)
                renderEngine.setConfig(config)
                renderEngine.setLocalBridgeProtocol(caLocalBridgeProtocol)
                renderEngine.setCasperDelegate(casperDelegate)
                val result = renderEngine.render(cardModel)
                if (result.isSuccess) {
                    val view = result.getOrNull() as? View
                    val renderEndTime: Long = System.currentTimeMillis()

                    // 渲染一批卡片时
                    // 本次开始渲染的开始时间和首次开始渲染的开始时间差,就是本次开始渲染的等待时间
                    // 包括之前卡片渲染耗时、卡片之间切换线程的耗时等,一批卡片首次开始渲染的开始时间需要外部计算的
                    val duration = renderEndTime - batchCardRenderStartTime
                    batchRenderDurationListener?.invoke(cardModel, duration)

                    val params = mutableMapOf<String, Any?>().apply {
                        put("type", 1)
                        put("duration", renderEndTime - cardRenderStartTime)
                    }
                    params.putAll(cardModel.params)
                    CALogger.trackEvent(
                        "tech_casper_monitor_instance_render_result",
                        params
                    )
                    // Only a successful render schedules the white-screen check.
                    judgeAndReportWhiteScreen(cardModel)
                }
                // A failure is tracked with type 0 and no duration.
                if (result.exceptionOrNull() != null) {
                    val params = mutableMapOf<String, Any?>().apply {
                        put("type", 0)
                    }
                    params.putAll(cardModel.params)
                    CALogger.trackEvent(
                        "tech_casper_monitor_instance_render_result",
                        params
                    )
                }
                // Yields null when the render failed.
                return@renderViewEx result.getOrNull()
            }
        }
    }

    /**
     * 全局广播数据
     */
    fun fireGlobalEvent(cardModel: CACasperCardProtocol?, methodName: String, params: Map<String, Any?>?) {
        // A null card or an unknown engine name makes this a no-op; the engine gets the card's
        // view as the event target.
        getRenderEngineInstance(cardModel?.engineName)?.fireGlobalEvent(cardModel?.view, methodName, params)
    }

    fun fireRootEvent(cardModel: CACasperCardProtocol?, methodName: String, params: Map<String, Any?>?) {
        getRenderEngineInstance(cardModel?.engineName)?.fireRootEvent(cardModel?.view, methodName, params)
    }

    fun fireEvent(
        cardModel: CACasperCardProtocol?,
        ref: String,
        methodName: String,
        params: Map<String, Any?>?
    ) {
        // The ref string is passed to the engine unchanged, together with the card's view.
        getRenderEngineInstance(cardModel?.engineName)?.fireEvent(cardModel?.view, ref, methodName, params)
    }

    fun destroyCardModel(cardModel: CACasperCardProtocol) {
        // Only the card's view is released; the engine stays cached for other cards.
        getRenderEngineInstance(cardModel.engineName)?.destroyCardModel(cardModel.view)
    }


    fun updateViewData(view: View?, cardModel: CACasperCardProtocol?) {
        // A null view or a null card is logged and ignored; otherwise the card's data is pushed
        // into the given view.
        if (view == null) {
            CALogger.log("CARenderEngineManager updateViewData view is null")
            return
        }
        if (cardModel == null) {
            CALogger.log("CARenderEngineManager updateViewData cardModel is null")
            return
        }
        CALogger.log("CARenderEngineManager updateViewData ${cardModel.params}")
        getRenderEngineInstance(cardModel.engineName)?.updateViewData(view, cardModel.data)
    }
}
