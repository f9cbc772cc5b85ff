/*
 * Turns card models from a server answer into Android views and hands back the same list with each
 * card's view filled in. The public entry points all go through oldRenderViewByDatas, which
 * renders every card that has no view yet in parallel on the IO dispatcher, all under one overall
 * timeout. Cards with a template name first get their script file through the loader and are then
 * drawn by the renderer. Cards without one get a native view from renderCardView. The renderer's
 * local bridge manager holds the business functions that scripts call by name.
 */
package com.didi.casper.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isEmpty
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.protocol.CARenderDelegate
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.config.CACasperManagerConfig
import org.json.JSONObject
import com.didi.casper.core.base.util.updateLastAccessTime
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoaderManagerNew
import com.didi.casper.core.render.CARenderer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 卡片管理类，负责异步加载JS，并开始渲染卡片；
 * 渲染完成后，返回view
 */
class CACasperManager(
    private val context: Context,
    private val delegate: CARenderDelegate,
    private val renderer: CARenderer
) {

    /**
     * Builds a renderer from the config and uses an empty delegate, so every delegate callback
     * keeps the interface's default behaviour.
     */
    constructor(context: Context, config: CACasperManagerConfig) : this(context, object : CARenderDelegate {}, CARenderer(config))

    val casperContext: Context get() = context

    /**
     * Format pattern whose %s takes the log message, giving "CACasperManager::message".
     */
    private val logFormatter = "CACasperManager::%s"

    /** Registers a business function that the card's script calls by name. */
    fun registerBusinessFunction(name: String, handler: (Map<String, Any?>?, CAResponseCallback?) -> Unit) =
        renderer.localBridgeManager.registerBridge(name, handler)

    /**
     * Clears what the renderer's local bridge manager holds, including the handlers added through
     * registerBusinessFunction.
     */
    fun destroyBusinessFunction() = renderer.localBridgeManager.destroy()

    /** The card of a server answer, rendered within the configured timeout. */
    suspend fun createCardModel(json: JSONObject): CACasperCardModel? {
        // scope must be set before rendering, because renderCardView inflates and builds views
        // from card.scope.
        val card = CACasperCardModel().apply { bindData(json); scope = context }
        // The returned list is ignored: rendering writes the view straight into this card, which
        // may still have no view if rendering failed or timed out.
        oldRenderViewByDatas(listOf(card), logFormatter, renderer.config.maxTimeOut)
        return card
    }

    /** Renders the cards of an earlier answer that still have no view. */
    suspend fun formatOldCards(cards: List<CACasperCardModel>): List<CACasperCardModel?>? =
        oldRenderViewByDatas(cards, logFormatter, renderer.config.maxTimeOut)

    /** Renders the cards of a new answer. */
    suspend fun formatNewCards(cards: List<CACasperCardModel>): List<CACasperCardModel?>? =
        oldRenderViewByDatas(cards, logFormatter, renderer.config.maxTimeOut)

    /**
     * Renders cards in place and returns the same list object it was given, so callers read the
     * result from each card's view field. Cards that already have a view are skipped, which lets
     * the same list be passed again to fill only the gaps.
     */
    suspend fun oldRenderViewByDatas(
        cards: List<CACasperCardModel?>?,
        logFormatter: String,
        timeoutMillis: Long
    ): List<CACasperCardModel?>? {
        var renderStartTime = 0L
        var maxRenderTime = 0L
        val sdkRenderDurationParams = mutableMapOf<CACasperCardModel, Long>()
        // On timeout every unfinished child is cancelled and resultTask is null. Cards that
        // finished before that keep their views.
        val resultTask = withTimeoutOrNull(timeoutMillis) {
            cards?.filterNotNull()
                ?.asSequence()
                ?.filter { it.view == null }
                ?.map { card ->
                    async(Dispatchers.IO) {
                        // A card with no id is reported and left without a view. It does not fail
                        // the other cards.
                        if (card.id.isNullOrEmpty()) {
                            val message = logFormatter.format("卡片无效，无法渲染，卡片数据为 id: " + card.id + " tpl:" + card.tpl + " ")
                            CALogger.report(Throwable(message))
                            return@async
                        }
                        // An empty template means no script is needed, so the view comes from the
                        // card's own data.
                        if (card.tpl.isNullOrEmpty()) {
                            card.view = renderCardView(card)
                            return@async
                        }
                        // Any exception from loading is turned into null. The download_source tag
                        // goes into a copy of the data, so card.data itself is not changed.
                        val file = runCatching {
                            CACasperLoaderManagerNew.loadJs(card.tpl, mutableMapOf<String, Any>().apply {
                                putAll(card.data)
                                put("download_source", CADownloadSource.RenderLoad.value)
                            })
                        }.getOrNull()
                        // Set even when null, so a failed load also clears any earlier file on the
                        // card.
                        card.jsFile = file
                        if (file == null || !file.exists()) {
                            CALogger.report(Throwable("load js失败 id: " + card.id + " tpl:" + card.tpl))
                            return@async
                        }
                        card.view = renderer.renderView(
                            context = context,
                            card = card,
                            delegate = delegate,
                            renderStartSuspend = { _, startTime ->
                                // 保留最早的渲染开始时间
                                if (renderStartTime == 0L || startTime < renderStartTime) {
                                    // Keeps the earliest start across cards. For example, starts
                                    // of 120 then 100 leave 100.
                                    renderStartTime = startTime
                                }
                                renderStartTime
                            },
                            renderCompleteSuspend = { renderedCard, duration ->
                                // 记录最慢卡片耗时以及每张卡片的耗时
                                if (duration > maxRenderTime) {
                                    // Keeps the slowest card's duration. For example, durations of
                                    // 30, 80 and 50 leave 80.
                                    maxRenderTime = duration
                                }
                                sdkRenderDurationParams[renderedCard] = duration
                            }
                        )
                        // Refreshes the file's access time only if this child was not cancelled by
                        // the timeout.
                        if (isActive) {
                            file.updateLastAccessTime(System.currentTimeMillis())
                        }
                        CALogger.i("${this}@CACasperManager cardInfo: " + card.data + " view: " + card.view + " ")
                    }
                }
                ?.toList()
                ?.awaitAll()
        }
        // A null result is logged as a timeout. Otherwise the log shows which cards ended up with
        // a view.
        if (resultTask == null) {
            CALogger.i("render timeout, cards: " + cards?.joinToString { it?.id.toString() })
        } else {
            CALogger.i("render finished, cards: " + cards?.joinToString { "${it?.id} view is not null: ${it?.view != null}" })
        }
        return cards
    }

    /**
     * Returns null on any failure, which leaves the card without a view.
     */
    private suspend fun renderCardView(card: CACasperCardModel): View? {
        return try {
            @Suppress("UNCHECKED_CAST")
            val callback = card.data["templateCallback"] as? CACasperCardViewCreateCallback
            // With a templateCallback, the standard card layout is inflated and its container is
            // handed to the callback to fill.
            return if (callback != null) {
                val cardLayoutResId = CACasperView.CASPER_CARD_ID
                val layoutInflater = LayoutInflater.from(card.scope)
                val view = layoutInflater.inflate(cardLayoutResId, null)
                val containerView = view.findViewById<ViewGroup>(CACasperView.CASPER_CARD_CONTAINER_ID)
                callback(card, containerView)
                // An empty container is reported, but the inflated view is still returned.
                if (containerView.isEmpty()) {
                    val exception = Throwable(formatLogLongText(CLogTag.CARD_ISSUE, "templateCallback支持模式下，没有返回指定container以及完成添加子view"))
                    CALogger.report(exception)
                    view
                } else {
                    view
                }
            } else {
                // Without a callback, the layout id comes from cardLayoutResId and falls back to
                // CASPER_CARD_ID when it is missing or not an Int.
                val cardLayoutResId = card.data["cardLayoutResId"] as? Int ?: CACasperView.CASPER_CARD_ID
                // The background id is passed to CACasperView as cardName.
                val cardBackgroundResId = card.data["cardBackgroundResId"] as? Int
                val cardViewClassName = card.data["cardViewClassName"] as? String
                CACasperView(
                    context = card.scope,
                    cardId = cardLayoutResId,
                    cardName = cardBackgroundResId,
                    cardViewClassName = cardViewClassName
                )
            }
        } catch (throwable: Throwable) {
            CALogger.e(
                formatLogLongText(
                    CLogTag.CARD_ISSUE,
                    "无法创建卡片View，请检查布局id,以及view class name"
                ),
                throwable
            )
            null
        }
    }
}
