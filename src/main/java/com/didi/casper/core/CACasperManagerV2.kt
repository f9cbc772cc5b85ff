/*
 * Turns card models into views and forwards events, bridge registration and cleanup to a render
 * engine manager built from the same config. The bridge manager that registerBridge fills is the
 * same instance handed to that render manager at construction. renderViewsByDatas is the main
 * path. It drops null cards and duplicate cardIds, then renders each remaining card concurrently
 * on Dispatchers.Default under one shared timeout: through the delegate when cardUrl is empty,
 * through the render engine otherwise. Afterwards it tracks render timing, creates fallback views
 * on the main thread and, if configured, releases invalid card models.
 */
package com.didi.casper.core

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.protocol.CAExtensionRenderProtocol
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.render.CARenderEngineManagerV2
import com.didi.casper.core.util.CAViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * CasperManager 的 Kotlin 协程版本
 */
class CACasperManagerV2(
    private val context: Context,
    private val config: CACasperManagerConfig = CACasperManagerConfig(),
    private val delegate: CACasperManagerDelegate? = null
) {

    // 本地Bridge管理类
    private val localBridgeManager = CALocalBridgeManager()

    // 渲染管理类
    private val renderManager: CARenderEngineManagerV2 =
        CARenderEngineManagerV2(config, localBridgeManager)

    /**
     * 销毁
     */
    fun destoryCasper() {
        localBridgeManager.destroy()
        renderManager.destoryResource()
    }

    /**
     * 销毁无效的CardModel
     */
    suspend fun destoryInvalidCardModels() = withContext(Dispatchers.Main) {
        // Switches to the main dispatcher so the render manager's cleanup runs on the UI thread,
        // whichever context the caller suspends from.
        renderManager.destoryInvalidCardModels()
    }

    /**
     * 销毁CardModel
     */
    fun destroyCardModel(cardModel: CACasperCardProtocol?) {
        // A null card model is a no-op.
        cardModel ?: return
        renderManager.destroyCardModel(cardModel)
    }

    /**
     * 发送事件
     */
    fun fireEvent(
        cardModel: CACasperCardProtocol?,
        ref: String,
        methodName: String,
        params: Map<String, Any?>
    ) {
        renderManager.fireEvent(cardModel, ref, methodName, params)
    }

    /**
     * 发送全局事件
     */
    fun fireGlobalEvent(
        cardModel: CACasperCardProtocol?, methodName: String,
        params: Map<String, Any?>?
    ) {
        renderManager.fireGlobalEvent(cardModel, methodName, params)
    }

    /**
     * 发送Root级别事件
     */
    fun fireRootEvent(
        cardModel: CACasperCardProtocol?, methodName: String,
        params: Map<String, Any?>?
    ) {
        renderManager.fireRootEvent(cardModel, methodName, params)
    }

    // 格式化卡片
    private fun formatCards(
        cards: List<CACasperCardProtocol?>?, itemContentBlock: (cardModel: CACasperCardProtocol?) -> String?
    ): String? {
        // Returns null for a null list and an empty string for an empty one; null entries still
        // reach the block, so it?.cardId.toString() yields "null" for them.
        return cards?.asSequence()
            ?.map { itemContentBlock(it) }
            ?.joinToString(",")
    }

    /**
     * 注册本地Bridge
     */
    fun registerBridge(
        methodName: String, handler: (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit
    ) {
        localBridgeManager.registerBridge(methodName, handler)
    }

    // 根据外部渲染 Delegate 获取视图
    private suspend fun getViewByExtensionRender(card: CACasperCardProtocol): View? {
        return withContext(Dispatchers.Main) {
            // A delegate that does not implement CAExtensionRenderProtocol gives a null view, and
            // an exception from getView is logged and also becomes null.
            runCatching {
                (delegate as? CAExtensionRenderProtocol)
                    ?.getView(context, card)
            }.onFailure { CALogger.log(it) }
                .getOrNull()
        }
    }

    /**
     * 渲染单个卡片
     */
    private suspend fun renderViewByData(card: CACasperCardProtocol?): CACasperCardProtocol? {
        // Goes through the batch path so the view is set on the same object; the input is returned
        // even if rendering timed out.
        renderViewsByDatas(cards = listOf(card))
        return card
    }

    /**
     *
     * 渲染多个卡片
     */
    suspend fun renderViewsByDatas(cards: List<CACasperCardProtocol?>?): List<CACasperCardProtocol?>? {
        val logFormatter = "CACasperManager   V2    ::renderViewsByDatas::%s"
        val sdkRenderDurationParams = mutableMapOf<CACasperCardProtocol, Long>()
        var maxRenderTime = 0L
        var renderStartTime = 0L
        // The start time in milliseconds serves only to tie together the log lines of this call.
        val taskId = System.currentTimeMillis()
        CALogger.log(String.format(logFormatter, "${taskId}任务开始"))
        CALogger.log(String.format(logFormatter, "$taskId count: ${cards?.size}  card ids: ${formatCards(cards) { it?.cardId.toString() }}"))
        // A zero or negative configured timeout falls back to 10000 ms.
        val maxTimeOut = if (config.maxTimeOut <= 0) 10000L else config.maxTimeOut
        // Yields null when not every render finishes in time, and also when cards is null; the
        // check below logs both cases as a timeout.
        val resultTask = withTimeoutOrNull(timeMillis = maxTimeOut) {
            // Only the first card of each cardId is rendered; later duplicates keep whatever view
            // they had until the fallback step.
            cards?.filterNotNull()
                ?.asSequence()
                ?.distinctBy { it.cardId }
                ?.map { card ->
                    async(Dispatchers.Default) {
                        // A null or empty cardUrl selects the delegate's extension rendering
                        // instead of the engine.
                        val view = if (card.cardUrl.isNullOrEmpty()) {
                            /**
                             * 通过外部定义的扩展渲染 返回的视图
                             */
                            getViewByExtensionRender(card = card)
                        } else {
                            /**
                             * 通过Casper进行渲染返回的视图
                             */
                            renderManager.renderView(context = context,
                                cardModel = card,
                                casperDelegate = delegate,
                                batchCardRenderStartTimeBlock = { _, batchRenderStartTime ->
                                    renderStartTime = if (renderStartTime == 0L) {
                                        // Every callback gets back the first reported batch start
                                        // time. The duration listener below stores for each card
                                        // the running maximum, not that card's own duration:
                                        // durations 30 then 20 store 30 for both cards.
                                        batchRenderStartTime
                                    } else renderStartTime
                                    renderStartTime
                                },
                                batchRenderDurationListener = { cardModel, renderDuration ->
                                    maxRenderTime = renderDuration.coerceAtLeast(maxRenderTime)
                                    sdkRenderDurationParams.put(cardModel, maxRenderTime)
                                })
                        }
                        // A null view is left for the main-thread fallback below to fill.
                        card.view = view
                    }
                }
                ?.toList()
                ?.awaitAll()
        }
        // On timeout the unfinished renders are cancelled, while views already assigned stay on
        // their cards.
        if (resultTask == null) {
            CALogger.log(Throwable(String.format(logFormatter, "$taskId 超时")))
        }
        CALogger.log(String.format(logFormatter, "${taskId}任务结束"))
        // Sends one event per timed card, each carrying the whole batch's id list and count.
        // total_time is the overall maximum and average_time is that maximum divided by the count
        // using integer division: 90 over 3 cards gives 30. The loop only runs when the map is
        // non-empty, so the divisor is never zero.
        sdkRenderDurationParams.forEach {
            val trackParams = mutableMapOf<String, Any?>().apply {
                put("list",
                    sdkRenderDurationParams.keys
                        .map { it.cardId.orEmpty() }
                        .joinToString(","))
                put("count", sdkRenderDurationParams.keys.size)
                put("total_time", maxRenderTime)
                put("average_time", maxRenderTime / sdkRenderDurationParams.keys.size)
                put("card_id", it.key.cardId)
                put("card_url", it.key.cardUrl)
                put("engine_name", it.key.engineName)
            }
            CALogger.track("tech_casper_monitor_instance_render_time", trackParams)
        }
        CALogger.log(String.format(logFormatter,
            "$taskId ${
                formatCards(cards) { "${it?.cardId} view is not null: ${it?.view != null}" }
            }"))
        // Runs only when CACasperUtil.isContextAlive returns true. Every card still without a
        // view, including skipped duplicates and timed-out ones, then gets one from
        // CAViewUtils.createView.
        if (CACasperUtil.isContextAlive(context)) {
            withContext(Dispatchers.Main) {
                cards?.forEach {
                    if (it != null && it.view == null) it.view = CAViewUtils.createView(context, it)
                }
            }
        }
        // Cleanup comes after views are assigned. The original list is returned, nulls and
        // duplicates included.
        if (config.isAutoReleaseGarbage) destoryInvalidCardModels()
        return cards
    }

    /**
     * 更新视图数据
     */
    fun updateViewData(view: View?, params: Map<String, Any?>?) {
        // A null view is only logged; the update is still forwarded with it.
        if (view == null) {
            CALogger.log("CACasperManager updateViewData casperView is null. view is not implement CACasperRenderViewDelegate")
        }
        renderManager.updateViewData(view,
            runCatching {
                // Null params become an empty JSON object, and any exception while building or
                // binding the model passes a null model on.
                val json = JSONObject(params ?: emptyMap<String, Any>())
                val cardModel = CACasperCardModel()
                cardModel.bindData(json)
                cardModel
            }.getOrNull())
    }

    /**
     * 更新视图数据
     */
    fun updateViewData(view: View?, params: JSONObject?) {
        if (view == null) {
            CALogger.log("CACasperManager updateViewData casperView is null. view is not implement CACasperRenderViewDelegate")
        }
        renderManager.updateViewData(
            view, runCatching {
                // Null params bind an empty JSONObject; a failure in bindData passes a null model
                // on.
                val jsonObject = params ?: JSONObject()
                val cardModel = CACasperCardModel()
                cardModel.bindData(jsonObject)
                return@runCatching cardModel
            }.getOrNull()
        )
    }
}
