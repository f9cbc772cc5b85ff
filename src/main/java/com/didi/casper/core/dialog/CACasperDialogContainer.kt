/*
 * Hosts a Casper card inside a full-screen dialog container view. showDialog builds or reuses a
 * translucent ConstraintLayout and hands it to the page context's dynamic-container hook. It then
 * fetches the card JSON for the "card_id" query value, merges provider and card data on an IO
 * thread, and renders the result through a CACasperManager. On success the rendered root replaces
 * the container's children next to a close button. A missing id, missing card or render error is
 * tracked as a failure and may show a retry view that calls showDialog again, while closeDialog
 * cancels the scope, detaches the container and unregisters the functions added in init.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.R
import com.didi.casper.core.activity.CAPageContextManager
import com.didi.casper.core.base.protocol.CALogger
import com.didi.casper.core.base.util.CACasperUtil
import com.didi.casper.core.business.CACasperNetClient
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperManagerConfig
import com.didi.casper.core.fragment.CAPageContext
import com.didi.casper.core.util.CACasperJsonUtil
import com.didi.casper.core.util.CARenderErrorView
import com.didi.casper.core.util.casperGenericTypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Casper Dialog 容器视图
 */
class CACasperDialogContainer(
    val context: Context,
    val query: Map<String, Any?>,
    val config: CACasperManagerConfig? = null
) {

    /**
     * Runs on the main dispatcher, so view changes after the fetch happen on the main thread; once
     * closeDialog cancels it, later launches never start.
     */
    private val scope = MainScope()
    private val casperManager: CACasperManager
    /**
     * Mutable copy of the query, sent with the card request and embedded in the render JSON under
     * "query".
     */
    private val urlQuery = mutableMapOf<String, Any?>()
    /**
     * Set as soon as a model is created, even if its root view is later rejected, so failure
     * tracking can still include the model's params.
     */
    private var currentCardModel: CACasperCardModel? = null

    // 关闭弹窗 View
    private var defaultCloseView = TextView(context).apply {
        text = "关闭"
        setTextColor(android.graphics.Color.WHITE)
        setPadding(
            CACasperUtil.dpPxF(15f),
            CACasperUtil.dpPxF(5f),
            CACasperUtil.dpPxF(15f),
            CACasperUtil.dpPxF(5f)
        )
        // These constraints only take effect when the parent is a ConstraintLayout: the button
        // sits at the bottom end, 30dp up and 15dp in.
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            bottomMargin = CACasperUtil.dpPxF(30f)
            marginEnd = CACasperUtil.dpPxF(15f)
        }
        setBackgroundResource(R.drawable.ca_default_close_button_bg)
        this.layoutParams = layoutParams
        // Closes first, then logs; currentCardModel is null if no model was ever created, so only
        // card_id is sent.
        setOnClickListener {
            closeDialog()
            val param = mutableMapOf<String, Any?>()
            param["card_id"] = query["card_id"] as? String
            currentCardModel?.run { param.putAll(getTrackParamsMap()) }
            CALogger.onCAEvent("tech_casper_monitor_dialog_v2_error_close_ck", param)
        }
    }

    // 错误重试 View
    private var errorRetryView: CADialogErrorView? = null
    // 弹窗继续持有快端上下文，用于承接动态容器行为
    private var pageContext: CAPageContext? = null
    /**
     * Kept separately so closeDialog can remove the mapping from CAPageContextManager.
     */
    private var pageContextKey: String? = null
    // 主容器 view
    private var containerView: ConstraintLayout? = null
    // 正在加载数据
    private var isLoading: Boolean = false
    // 重试类型
    private val retryType: Int
    // 半弹窗重试高度比例，最小 0.1
    private var halfRetryPercentage: Float
    // 事件监听
    var delegate: CACasperDialogDelegate? = null
    // 渲染结果完成回调
    var renderCompletion: ((Boolean, View?) -> Unit)? = null

    init {
        this.urlQuery.putAll(query)
        // 优先直接挂载容器中注入的页面上下文
        val injectedPageContext = urlQuery["CAPageContextKey"] as? CAPageContext
        this.pageContext = injectedPageContext
        // 没有直接实例时，再兼容 key 映射路径
        val injectedPageContextKey = query["CAPageContextKey"] as? String
        this.pageContextKey = injectedPageContextKey
        // The same "CAPageContextKey" entry is tried both as an instance and as a String, and at
        // most one cast succeeds; only a String key triggers the manager lookup.
        if (injectedPageContextKey != null && injectedPageContext == null) {
            this.pageContext = CAPageContextManager.getPageContext(injectedPageContextKey)
        }
        // Only a String holding an integer is accepted; anything else falls back to the default
        // type, which suppresses the retry view.
        this.retryType = urlQuery["casper_retry_type"]?.let {
            (it as? String)?.toIntOrNull()
        } ?: CACasperDialogRetryType.default.type
        // For example "0.05" parses and is clamped to 0.1, while a missing or non-numeric value
        // gives 0.5.
        this.halfRetryPercentage = urlQuery["casper_half_retry_percentage"]?.let {
            (it as? String)?.toFloatOrNull()
        } ?: 0.5f
        if (this.halfRetryPercentage < 0.1f) {
            this.halfRetryPercentage = 0.1f
        }
        // Without a supplied config, a 5000 timeout config is used.
        this.casperManager = CACasperManager(context, config ?: CACasperManagerConfig(maxTimeOut = 5000))
        // Named functions the card can invoke; they are all destroyed together in closeDialog.
        casperManager.registerBusinessFunction("closeDialog") { _, _ ->
            closeDialog()
        }
        // 注册能力，更新上下文中的结果
        casperManager.registerBusinessFunction("setResultData") { params, _ ->
            pageContext?.executeResultUpdate?.invoke(params)
        }
        // With a null container the check passes, but the safe call then skips removal.
        casperManager.registerBusinessFunction("hideCloseButton") { _, _ ->
            if (containerView?.indexOfChild(defaultCloseView) != -1) {
                containerView?.removeView(defaultCloseView)
            }
        }
    }

    /**
     * isLoading is reset only on the failure path, so the retry click guard depends on it.
     */
    fun showDialog() {
        isLoading = true
        // 构建容器视图
        initContainerView()
        // 获取弹窗卡片数据
        val cardId = urlQuery["card_id"] as? String
        // A missing or empty id fails immediately, without a network request.
        if (cardId.isNullOrEmpty()) {
            CALogger.d("$this renderDialogContentView request cardId is null or empty")
            showErrorRetryView()
            renderCompletion?.invoke(false, containerView)
            return
        }
        scope.launch {
            // A failed Result becomes null and is handled the same way as a missing card.
            val cardMap = CACasperNetClient.requestCardDataOld(listOf(cardId), urlQuery).getOrNull()
            val json = cardMap?.get(cardId) as JSONObject?
            if (json == null) {
                CALogger.d("${this@CACasperDialogContainer} renderDialogContentView request card is null. cardId: $cardId")
                showErrorRetryView()
                renderCompletion?.invoke(false, containerView)
                return@launch
            }
            // 获取渲染所需 json 数据
            val renderJson = withContext(Dispatchers.IO) {
                val response = CACasperJsonUtil.parse<Map<String, Any?>>(
                    json.toString(),
                    casperGenericTypeToken<Map<String, Any?>>()
                )
                // Any exception while building the render JSON yields an empty JSONObject instead
                // of failing the coroutine.
                runCatching {
                    // For example, provider {"a":0,"b":2} with card data {"a":1} gives data
                    // {"a":1,"b":2}, which replaces the response's "data".
                    val data = getRenderJSON(response)
                    JSONObject(
                        response.orEmpty().toMutableMap().apply {
                            this["data"] = data
                            this["query"] = urlQuery
                        }
                    )
                }.getOrNull() ?: JSONObject()
            }
            // 渲染出 rootView
            val model = casperManager.createCardModel(renderJson)
            currentCardModel = model
            val renderModel = model?.getRootView()
            // An error view counts as a failed render just like a null root.
            if (renderModel == null || renderModel is CARenderErrorView) {
                CALogger.d("${this@CACasperDialogContainer} renderDialogContentView render card is null or render error. cardId: $cardId")
                showErrorRetryView()
                renderCompletion?.invoke(false, containerView)
                return@launch
            }
            // 添加卡片 view
            containerView?.run {
                // Clears any retry view from an earlier attempt. The card is added last, so it
                // draws above the close button.
                removeAllViews()
                addView(defaultCloseView)
                addView(renderModel, ConstraintLayout.LayoutParams(-1, -1))
            }
            renderCompletion?.invoke(true, containerView)
            CALogger.trackEvent("tech_casper_monitor_dialog_v2_render_result", getTrackParams(true))
        }
    }

    private fun initContainerView() {
        // The container is reused across retries, so the dynamic-container hook runs only once per
        // instance.
        if (containerView != null) return
        // A delegate implementing CasperDialogContainerViewDelegate can supply its own container.
        val container = (delegate as? CasperDialogContainerViewDelegate)?.createDialogContainer()
            ?: ConstraintLayout(context)
        // Semi-transparent black backdrop.
        container.setBackgroundColor(android.graphics.Color.parseColor("#44000000"))
        // 消费容器点击事件，不做处理
        container.setOnClickListener { }
        container.layoutParams = ViewGroup.LayoutParams(-1, -1)
        containerView = container
        // Passes the container to the page context, which is expected to attach it.
        pageContext?.run {
            executeDynamicContainerViewAdd?.invoke(container)
        }
    }

    /**
     * Cancels pending work before tearing views down, so an in-flight fetch cannot add a card
     * afterwards.
     */
    fun closeDialog() {
        scope.cancel()
        CAPageContextManager.removePageContext(pageContextKey)
        containerView?.removeAllViews()
        (containerView?.parent as? ViewGroup)?.runCatching {
            removeView(containerView)
        }
        casperManager.destroyBusinessFunction()
    }

    /**
     * Provider data goes in first and card data second, so card values win on key collisions.
     */
    private fun getRenderJSON(cardMap: Map<String, Any?>?): Map<String, Any?> {
        val cardData = cardMap?.get("data") as? Map<String, Any?>
        val providerData = pageContext?.getDataProvider()
        val data = mutableMapOf<String, Any?>()
        providerData?.let { data.putAll(it) }
        cardData?.let { data.putAll(it) }
        return data
    }

    /**
     * Tracks the failure, then clears isLoading so a retry tap is accepted again.
     */
    private fun showErrorRetryView() {
        CALogger.trackEvent("tech_casper_monitor_dialog_v2_render_result", getTrackParams(false))
        CALogger.onCAEvent("tech_casper_monitor_dialog_v2_render_fail", getTrackParams(false))
        isLoading = false
        CALogger.d("$this retry_type:$retryType")
        // The default retry type logs the failure but shows no retry view.
        if (retryType == CACasperDialogRetryType.default.type) return
        if (errorRetryView == null) {
            errorRetryView = CADialogErrorView(context).apply {
                // Zero size with these constraints makes the view fill the width, with a height of
                // halfRetryPercentage of the parent; for example, 0.5 fills the bottom half.
                val layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    0
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    matchConstraintPercentHeight = halfRetryPercentage
                }
                setBackgroundResource(R.drawable.ca_dialog_retry_half_bg)
                this.layoutParams = layoutParams
                setOnClickListener {
                    // Ignores taps while a load is already running.
                    if (!this@CACasperDialogContainer.isLoading) {
                        showLoading()
                        showDialog()
                    }
                }
                setCloseDialogViewClickListener {
                    closeDialog()
                }
            }
        }
        // The view is created once and reused; it is re-added only when absent, for example after
        // a successful render cleared the container.
        errorRetryView?.run {
            showErrView()
            if (containerView?.indexOfChild(this) == -1) {
                containerView?.addView(errorRetryView)
            }
        }
    }

    private fun getTrackParams(renderSuccess: Boolean): Map<String, Any?> {
        val param = mutableMapOf<String, Any?>()
        param["card_id"] = query["card_id"] as? String
        currentCardModel?.run { param.putAll(getTrackParamsMap()) }
        // type is 1 for a successful render and 0 for a failure.
        param["type"] = if (renderSuccess) 1 else 0
        return param
    }

}
