/*
 * Shows a card for a serial order with refuse and accept buttons, in two modes: speed orders and
 * ZhiPai orders. The presenter picks the mode and receives accept and hide requests.
 * BroadOrderViewModel runs the countdown and sends refuse and strive requests, and it reports
 * their outcomes through LiveData that the observers below turn into dialogs, toasts or
 * acceptance. Calls must come in this order: onCreate, then getView and setPresenter, and only
 * then a show method, because the lateinit fields are filled in those calls. The view keeps its
 * own state: the button exclusion keys, a loading flag that blocks duplicate requests, and a flag
 * recording that a strive has succeeded.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.BroadOrderRequester
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialogHelper
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.tools.ViewBackgroundUtil
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil
import com.peltelin.driver.order_serving.serving.util.ZhiPaiOrderHelper
import com.peltelin.driver.util.OrderEventReporter
import com.peltelin.driver.util.StringUtils

/**
 * context is nullable in the constructor, but onCreate rejects anything that is not a
 * FragmentActivity, so every later cast of context relies on that check having passed.
 */
class SerialOrderView(val context: Context?, val container: ViewGroup?) : BroadOrderViewModel.CountDownListener, ISerialOrderView {

    /**
     * Read by click handlers and countdown callbacks, so setPresenter must run before any card is
     * shown.
     */
    private lateinit var mPresenter: SerialOrderPresenter
    /**
     * Assigned only in onCreate; onDestroy and onViewHided also read it, so they throw if onCreate
     * never ran.
     */
    private lateinit var mBroadOrderViewModel: BroadOrderViewModel
    /**
     * Set only by striveSucceedObserver and cleared only by showSpeedOrderView. performGrabOrder
     * reads it to skip the failure dialog when the order is already taken because this driver won
     * it.
     */
    private var mIsStriveSucceed = false
    /**
     * The three views are bound in getView, which must run before either show method.
     */
    private lateinit var mSerialCardView: SerialOrderCardView
    private lateinit var mCancelBtn: BroadOrderButton //拒单
    private lateinit var mConfirmBtn: BroadOrderButton //接单
    /**
     * Shared by both buttons. Each path checks its own key and then locks it, and both show
     * methods call reset before wiring a new card.
     */
    private val mMutualExclusionLogic = MutualExclusionLogic()
    /**
     * Mirrors whether the loading dialog was opened by this view, so a second refuse or strive is
     * not sent while one is pending.
     */
    private var mIsLoading = false


    override fun onCreate() {
        require(context is FragmentActivity) { "The type of context must be FragmentActivity." }
        // Scoped to the activity, so this view shares one BroadOrderViewModel with anything else
        // that asks the same activity for it.
        mBroadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java)
        val requester = BroadOrderRequester()
        mBroadOrderViewModel.setRequester(requester)
    }

    /**
     * Observers go first so no outcome can arrive after the view model is marked destroyed and its
     * countdown is stopped.
     */
    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.setDestroyed(true)
        mBroadOrderViewModel.stopCountDown()
    }

    override fun getView(): View {
        // Inflated with attachToRoot false; the caller attaches the returned view to container.
        val contentView = LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        mSerialCardView = contentView.findViewById(R.id.serial_card)
        mCancelBtn = contentView.findViewById(R.id.btn_cancel)
        mConfirmBtn = contentView.findViewById(R.id.btn_confirm)
        // In QuJieDan mode the accept button gets a left margin and the refuse button gets a
        // different background.
        if (AppConfigHolder.getInstance().isQuJieDanMode()) {
            setMarginForQuJieDan()
            ViewBackgroundUtil.setBackground(mCancelBtn, R.drawable.hh_broadorder_shape_bg_btn_refuse, true, 3)
        }
        return contentView
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        mPresenter = presenter
    }

    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        // Clears the locks and the success flag left by the previous card before new listeners are
        // attached.
        mMutualExclusionLogic.reset()
        mIsStriveSucceed = false

        hideLoading()
        // Speed orders register all outcome observers up front because both buttons send requests
        // whose answers come back through LiveData.
        addAllZhipaiPushObservers()
        mSerialCardView.setData(broadOrder)
        mCancelBtn.text = ResourceUtils.getString(R.string.hh_main_serial_refuse_text)
        mConfirmBtn.state = 2
        mCancelBtn.setOnClickListener {
            // The check and the lock both come before the double-click test, so a rejected fast
            // click still leaves the refuse key locked.
            if (mMutualExclusionLogic.isLocked(MUTUAL_KEY_CANCEL_BTN)) {
                ApiLogger.getInstance().log(TAG, "因存在按钮互斥，拒单按钮点击未生效")
                return@setOnClickListener
            }
            mMutualExclusionLogic.lock(MUTUAL_KEY_CANCEL_BTN)
            if (DoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // If the serial order is already taken, the view is closed as a refusal with no
            // request sent, and the dialog gets a null response.
            val isStatus = BroadOrderApi.getInstance().getSerialOrderState().isTaken()
            if (isStatus) {
                //串单已被抢
                refuseSuccess(null)
                return@setOnClickListener
            }
            if (isLoading()) {
                return@setOnClickListener
            }
            showLoading()
            // The loading dialog stays up until refuseSucceedObserver or refuseFailedObserver
            // hides it.
            mBroadOrderViewModel.refuseOrder()
        }
        mConfirmBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return@setOnClickListener
            }
            performGrabOrder()
        }
        // This view is the countdown listener, so grabWaitTick updates the accept text and
        // grabWaitFinish runs when time is up; 8 is passed as the default duration.
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_SPEEDORDER, this)
        // When anti-cheat is on, both buttons are handed to AccessibilityHelper as disabled views.
        if (BroadOrderApi.getInstance().isAccessibilityAntiCheatEnabled()) {
            ApiLogger.getInstance().log(TAG, "开启无障碍反作弊")
            val list: MutableList<View> = ArrayList<View>()
            list.add(mCancelBtn)
            list.add(mConfirmBtn)
            val accessibilityConfig = AccessibilityHelper.AccessibilityConfig.Builder()
                .apply { disabledViews = list }
                .build()
            AccessibilityHelper.configAccessibility(accessibilityConfig)
        }
    }

    override fun showZhiPaiView(broadOrder: BroadOrder) {
        mMutualExclusionLogic.reset()
        // ZhiPai cards remove the observers instead of adding them, because accepting goes
        // straight to the presenter; grabWaitFinish adds them again only if it sends a strive.
        removeAllZhipaiPushObservers()
        hideLoading()
        mSerialCardView.setData(broadOrder)
        mConfirmBtn.state = 2
        mConfirmBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            // The order is captured by the lambda, so a click always accepts the card this
            // listener was set for.
            mPresenter.acceptOrder(broadOrder.mConfirmPlayTxt, broadOrder.getOid())
        }


        mCancelBtn.setText(context?.getString(R.string.hh_main_cancel_order))
        mCancelBtn.setSubMsgVisible(View.GONE)
        mCancelBtn.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            OrderEventReporter.reportCancelClick(broadOrder.getReportInfo())
            // With an empty oid the click is only reported: the countdown keeps running and
            // nothing is cancelled.
            if (!StringUtils.isEmpty(broadOrder.getOid())) {
                mBroadOrderViewModel.stopCountDown()
                // The countdown is stopped first so grabWaitTick cannot overwrite this text.
                mConfirmBtn.setText(mConfirmBtn.context.getString(R.string.hh_main_serial_i_known_default))
                ZhiPaiOrderHelper.cancelOrder(context, broadOrder.getOid())
            }
        }
        // Same countdown as speed orders, but with 15 passed as the default duration.
        mBroadOrderViewModel.startCountDown(broadOrder.mTWait, broadOrder.mTWaitDesc, DEFAULT_TIMEOUT_DURATION_ZHIPAI, this)
    }


    override fun grabWaitFinish() {
        // 倒计时结束：极速单直接接单，否则走抢单
        if (mPresenter.isSpeedOrder()) {
            // Both arguments become null if the presenter holds no order; acceptOrder receives
            // them unchanged.
            mPresenter.acceptOrder(mPresenter.getBroadOrder()?.mConfirmPlayTxt, mPresenter.getBroadOrder()?.getOid())
            return
        }
        // the card hears the answer to the grab it sends (an assigned card's observers were removed)
        addAllZhipaiPushObservers()
        performGrabOrder()
    }

    /**
     * No caller here passes a cheatModel, so striveOrder is always called with null.
     */
    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {
        if (mMutualExclusionLogic.isLocked(MUTUAL_KEY_CONFIRM_BTN)) {
            ApiLogger.getInstance().log(TAG, "因存在按钮互斥，接单按钮点击未生效");
            return
        }
        mMutualExclusionLogic.lock(MUTUAL_KEY_CONFIRM_BTN)

        // A taken state means this card's result is already settled. Clearing it consumes it, so
        // only the first caller sees it; the card is then hidden, and the failure dialog appears
        // unless a strive from this view succeeded.
        val isCached = BroadOrderApi.getInstance().getSerialOrderState().isTaken()
        if (isCached) {
            BroadOrderApi.getInstance().getSerialOrderState().clear()
            mPresenter.notifyHideView()
            //按照抢单失败文案进行兜底
            if (!mIsStriveSucceed) {
                showPkFailDialog()
            }
            return
        }
        // Returns with the confirm key still locked if a request is already pending.
        if (isLoading()) return
        showLoading()
        mBroadOrderViewModel.striveOrder(cheatModel)
    }

    override fun grabWaitTick(count: Long, desc: String?) {
        // Only the count is shown, cut to Int by the presenter's message; desc is ignored.
        mConfirmBtn.setText(mPresenter.getGrabBtnCountDownMsg(count.toInt()))
    }

    /**
     * Stops the countdown and observers when the card is hidden, but leaves mIsLoading and any
     * loading dialog as they are.
     */
    override fun onViewHided() {
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.stopCountDown()
    }

    override fun showPkFailDialog() {
        // as? passes null to the helper when the context is not a FragmentActivity.
        BroadOrderDialogHelper.showStriveFailDialog(context as? FragmentActivity)
    }

    /**
     * Every strive-failure and cancel outcome ends here: the card is hidden, the order state is
     * reset, and the result is shown in the failure dialog.
     */
    private fun striveFailed(result: BroadOrderStriveResult) {
        mPresenter.notifyHideView()
        mBroadOrderViewModel.resetOrderState()
        BroadOrderDialogHelper.showStriveFailDialog(context as? FragmentActivity, result)
    }

    /**
     * result is null when the taken state was found locally and no refuse request was made.
     */
    private fun refuseSuccess(result: BroadOrderRefuseResponse? = null) {
        mPresenter.notifyHideView()
        mBroadOrderViewModel.resetOrderState()
        BroadOrderDialogHelper.getInstance().showRefuseResultDialog(context as? FragmentActivity, result)
    }

    private fun isLoading(): Boolean {
        return mIsLoading
    }

    private fun showLoading() {
        mIsLoading = true
        LoadingDialogUtil.show(context as? Activity)
    }

    private fun hideLoading() {
        mIsLoading = false
        LoadingDialogUtil.dismiss()
    }

    private fun setMarginForQuJieDan() {
        // The cast throws ClassCastException unless the button's parent is a ConstraintLayout.
        val layoutParams: ConstraintLayout.LayoutParams = mConfirmBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen._10_dp)
        mConfirmBtn.layoutParams = layoutParams
    }

    /**
     * 移除所有结果监听
     */
    private fun removeAllZhipaiPushObservers() {
        // LiveData ignores removal of an observer it doesn't hold, so this can run even when
        // nothing was added.
        mBroadOrderViewModel.striveSucceedLiveData.removeObserver(striveSucceedObserver)
        mBroadOrderViewModel.orderStrivedLiveData.removeObserver(orderStrivedObserver)
        mBroadOrderViewModel.striveFailedLiveData.removeObserver(strivedFailedObserver)
        mBroadOrderViewModel.orderCanceledApiLiveData.removeObserver(orderCanceledApiObserver)
        mBroadOrderViewModel.orderCanceledPushLiveData.removeObserver(orderCanceledPushObserver)
        mBroadOrderViewModel.refuseSucceedLiveData.removeObserver(refuseSucceedObserver)
        mBroadOrderViewModel.refuseFailedLiveData.removeObserver(refuseFailedObserver)
    }
    /**
     * 以页面Activity的生命周期注册所有结果监听
     */
    private fun addAllZhipaiPushObservers() {
        // Registers nothing when the context is not a LifecycleOwner; a FragmentActivity always
        // is.
        val lifecycleOwner = context as? LifecycleOwner ?: return
        // Removing first keeps one registration for each observer. LiveData gives a newly added
        // observer the latest stored value once the owner is started, so a result already held can
        // be delivered again right away.
        removeAllZhipaiPushObservers()
        mBroadOrderViewModel.striveSucceedLiveData.observe(lifecycleOwner, striveSucceedObserver)
        mBroadOrderViewModel.orderStrivedLiveData.observe(lifecycleOwner, orderStrivedObserver)
        mBroadOrderViewModel.striveFailedLiveData.observe(lifecycleOwner, strivedFailedObserver)
        mBroadOrderViewModel.orderCanceledApiLiveData.observe(lifecycleOwner, orderCanceledApiObserver)
        mBroadOrderViewModel.orderCanceledPushLiveData.observe(lifecycleOwner, orderCanceledPushObserver)

        mBroadOrderViewModel.refuseSucceedLiveData.observe(lifecycleOwner, refuseSucceedObserver)
        mBroadOrderViewModel.refuseFailedLiveData.observe(lifecycleOwner, refuseFailedObserver)
    }

    /**
     * Each observer hides loading even for a null value but acts only on non-null ones.
     */
    private val striveSucceedObserver = Observer<BroadOrderStriveResult?> { broadOrderStriveResult ->
        mIsStriveSucceed = true
        hideLoading()
        broadOrderStriveResult?.let {
            var tts = it.tts
            if (tts == null) {
                // Falls back to a string resource for the speech text, or to an empty string when
                // context is null.
                tts = context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
            }
            striveSuccess(tts, broadOrderStriveResult.getOrderID())
        }
    }

    /**
     * Treated the same as a failed strive.
     */
    private val orderStrivedObserver = Observer<BroadOrderStriveResult?> { broadOrderStriveResult ->
        hideLoading()
        broadOrderStriveResult?.let {
            striveFailed(it)
        }
    }

    private val strivedFailedObserver = Observer<BroadOrderStriveResult?> { orderStriveFailEvent ->
        hideLoading()
        orderStriveFailEvent?.let {
            striveFailed(it)
        }
    }
    /**
     * The API cancel outcome already arrives as a strive result, while the push variant below must
     * be converted first.
     */
    private val orderCanceledApiObserver: Observer<BroadOrderStriveResult?> = Observer { resultCancelled ->
        hideLoading()
        if (resultCancelled == null) return@Observer
        striveFailed(resultCancelled)
    }

    private val orderCanceledPushObserver: Observer<BroadOrderResultCancelled?> = Observer { resultCancelled ->
        hideLoading()
        if (resultCancelled == null) return@Observer
        val serialOrderStriveResult = BroadOrderResultCancelled.convertStriveResult(resultCancelled)
        striveFailed(serialOrderStriveResult)
    }

    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse?> { refuseSuccessEvent ->
        hideLoading()
        refuseSuccessEvent?.let {
            refuseSuccess(it)
        }
    }

    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse?> { orderRefuseFailEvent ->
        hideLoading()
        orderRefuseFailEvent?.let {
            // On refuse failure the card stays on screen and only a toast is shown, with an empty
            // message when errmsg is null.
            ToastHelper.getInstance().showToast(it.errmsg ?: "")
        }
    }

    /**
     * The cached current order is replaced with the won oid before acceptance, so later lookups
     * find the new order.
     * The won order is then put in service, with the card's data only when the card shown is its own
     * (an answer to an earlier card can come in over the next one), which opens its page.
     */
    private fun striveSuccess(tts: String, oid: String) {
        val currentOrder = OrderCache.getInstance().getCurrentOrder()
        // When the cache has no current order, replaceOrder is called with a null old oid.
        OrderCache.getInstance().replaceOrder(currentOrder?.getOid(), oid)
        mPresenter.acceptOrder(tts, oid)
        // Example: if the presenter's card has oid A and the won oid is B, takeIf returns null and
        // NOrderInfo.from gets only B.
        ServingManager.getInstance().orderTracker.startServing(oid, NOrderInfo.from(oid, mPresenter.getBroadOrder()?.takeIf { it.getOid() == oid }))

        // Reset only after startServing, so the won order is already in service when its state is
        // cleared.
        mBroadOrderViewModel.resetOrderState()
    }

    companion object {
        private const val TAG = "SerialOrderView ->"
        /**
         * The two keys used with mMutualExclusionLogic for the refuse and accept paths.
         */
        private const val MUTUAL_KEY_CANCEL_BTN = 0
        private const val MUTUAL_KEY_CONFIRM_BTN = 1
        /**
         * The defaults passed to startCountDown for speed and ZhiPai cards, in whatever unit
         * BroadOrderViewModel uses.
         */
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8
        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15
    }

}
