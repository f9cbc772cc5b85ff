/*
 * Renders a DialogInfo into a dialog window. Subclasses supply the layout, the window settings and
 * the concrete title, message, icon, close and button views, and this base class fills them in.
 * setData takes the click callbacks out of the DialogInfo and stores the info in the fragment
 * arguments. onViewCreated reads the info back, reorders buttons, sets cancelability, plays TTS,
 * starts an auto-dismiss countdown, fills every view and tracks the page-show event. A button
 * click cancels the countdown and may run scheme handling first; its dispatch then happens either
 * at once or on the next onStart. onDestroyView drops the timer and callbacks so no later event
 * reaches them.
 */
package com.didi.sdk.business.view.dialog.kf.abs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.DialogConfigHolder
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.TtsController
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.imageloader.ImageLoader.DisplayCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView
import kotlin.math.ceil

/**
 * The constructor argument goes through setData in init. Implementing OnKeyListener lets onKey
 * intercept the back key.
 */
abstract class AbsDialogFragment(dialogInfo: DialogInfo?) :
    DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Keeps the constructor's DialogInfo reference, which setData never reassigns. Close-click
     * tracking and holderIcon lookup read this field, while onViewCreated reads the info from the
     * arguments through getDialogInfo.
     */
    private var dialogInfo: DialogInfo? = dialogInfo
    /**
     * Taken from the DialogInfo in setData or set directly. It is invoked by the close button
     * unless onCloseClickIntercepted returns true.
     */
    protected var closeClickCallBack: DialogInfo.CloseClickCallBack? = null
    /**
     * Receives (type, scheme_type, key) from button dispatch, and (2, 0, null) from the back key
     * and from the countdown finishing.
     */
    protected var buttonClickCallBack: DialogServiceProvider.ButtonClickCallback? = null
    /**
     * Set when handleButtonScheme reports a button as handled. onStart runs it once and clears it,
     * and a close click clears it without running it.
     */
    protected var temporaryBtnClickCallback: Runnable? = null
    /**
     * Non-null once startDismissTimer has created a countdown. Any button or close click cancels
     * and nulls it, and so does onDestroyView.
     */
    protected var dismissTimer: LocalCountDownTimer? = null

    init {
        // Runs during construction, so the arguments already hold the info before the fragment is
        // attached. A null argument leaves the arguments unset.
        setData(dialogInfo)
    }

    /**
     * Returns null when there are no arguments or when the stored value is not a DialogInfo.
     * onViewCreated then dismisses the fragment.
     */
    protected open fun getDialogInfo(): DialogInfo? {
        val bundle = arguments ?: return null
        return bundle.getSerializable(EXTRAS_KEY_DIALOG_INFO) as? DialogInfo
    }

    /**
     * The callbacks are moved onto the fragment and nulled on the info before it goes into the
     * Bundle, so the caller's DialogInfo loses them. Null input changes nothing.
     */
    fun setData(dialogInfo: DialogInfo?) {
        dialogInfo?.let { info ->
            closeClickCallBack = info.closeClickCallBack
            info.closeClickCallBack = null
            buttonClickCallBack = info.btnClickCallback
            info.btnClickCallback = null
            arguments = bundleOf(EXTRAS_KEY_DIALOG_INFO to info)
        }
    }

    fun setCloseBtnClickCallback(closeClickCallBack: DialogInfo.CloseClickCallBack?) {
        this.closeClickCallBack = closeClickCallBack
    }

    fun setButtonClickCallback(buttonClickCallback: DialogServiceProvider.ButtonClickCallback?) {
        buttonClickCallBack = buttonClickCallback
    }

    /**
     * Layout resource used both by onCreateDialog and by onCreateView.
     */
    protected abstract fun getLayoutId(): Int
    protected abstract fun getWindowAnimations(): Int
    protected abstract fun getWindowGravity(): Int
    /**
     * A width or height of 0 keeps the window's existing value (see onCreateDialog).
     */
    protected abstract fun getWindowWidthLp(): Int
    protected abstract fun getWindowHeightLp(): Int
    protected abstract fun getStyle(): Int

    /** The view with this id in the dialog's view, or null. */
    protected open fun findCachedView(viewId: Int): View? = view?.findViewById(viewId)

    protected open fun clearViewCache() {}
    /**
     * Read once in onCreateDialog, and not re-read if overridden behaviour changes later.
     */
    protected open fun couldCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Builds a titleless dialog and makes the window background transparent so the layout draws
     * its own. Gravity and animations always come from the subclass, while width and height apply
     * only when non-zero. For example, getWindowWidthLp() returning 0 keeps the window's default
     * width.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getStyle())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(getLayoutId())
        dialog.setCanceledOnTouchOutside(couldCanceledOnTouchOutside())
        // DialogFragment is itself a cancel listener, so a cancel reaches the fragment's onCancel.
        dialog.setOnCancelListener(this)
        dialog.setOnKeyListener(this)
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp: WindowManager.LayoutParams = it.attributes
            lp.gravity = getWindowGravity()
            getWindowWidthLp().takeIf { width -> width != 0 }?.let { width ->
                lp.width = width
            }
            getWindowHeightLp().takeIf { height -> height != 0 }?.let { height ->
                lp.height = height
            }
            lp.windowAnimations = getWindowAnimations()
            it.attributes = lp
        }
        return dialog
    }

    /**
     * Inflates without attaching to the container. Subclasses see the new view in onCreateViewImpl
     * before the framework receives it.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(view)
        return view
    }

    /**
     * A dispatch deferred by a handled button scheme runs here when the fragment next starts.
     * Clearing the field makes it run only once.
     */
    override fun onStart() {
        super.onStart()
        temporaryBtnClickCallback?.run()
        temporaryBtnClickCallback = null
    }

    /**
     * Cancelling the timer stops onFinish from dismissing or calling back after the view is gone.
     * The dismiss listener is removed before super tears the view down.
     */
    override fun onDestroyView() {
        dismissTimer?.cancel()
        dismissTimer = null
        buttonClickCallBack = null
        closeClickCallBack = null
        dialog?.setOnDismissListener(null)
        super.onDestroyView()
    }

    /**
     * Consumes every back key event, even when the dialog is not cancelable. Only a cancelable
     * dialog dismisses and reports (2, 0, null). Other keys return false and keep default
     * handling.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (isCancelable) {
            super.dismiss()
            buttonClickCallBack?.onClick(2, 0, null)
        }
        return true
    }

    /**
     * The order matters: the title result feeds refreshMsgView, and both results feed
     * refreshButtonViews. If getDialogInfo returns null, nothing is drawn and the fragment
     * dismisses itself.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getDialogInfo()?.let { dialogInfo ->
            if (shouldSortButtons()) {
                // sortButtons reorders the list in place, so the stored DialogInfo also sees the
                // new order.
                dialogInfo.button = sortButtons(dialogInfo.button)
            }

            // 以下展示逻辑
            isCancelable = dialogInfo.cancelable
            playTtsOnPageShown(dialogInfo.pageShowTts)
            // Only durations above 1000 ms start a countdown.
            startDismissTimer(dialogInfo.showTime)
            // A showHeader of exactly 1 shows the close button, and any other value hides it.
            refreshCloseBtn(dialogInfo.showHeader == 1)
            refreshIconView(dialogInfo.icon)
            val contentTextGravity: Int
            val titleTextGravity: Int
            // A non-empty icon forces both title and message to center horizontally and ignores
            // the gravities in the info.
            if (StringUtils.Formatter.isEmpty(dialogInfo.icon)) {
                contentTextGravity = dialogInfo.contentGravity
                titleTextGravity = dialogInfo.titleGravity
            } else {
                /*
                * 存在图标时，标题和文案内容设置为[Gravity.CENTER_HORIZONTAL]
                * */
                titleTextGravity = Gravity.CENTER_HORIZONTAL
                contentTextGravity = Gravity.CENTER_HORIZONTAL
            }
            val isTitleViewShow =
                refreshTitleView(dialogInfo.title, dialogInfo.highColor, titleTextGravity)
            val isMsgViewShow = refreshMsgView(
                dialogInfo.content,
                dialogInfo.highColor,
                contentTextGravity,
                dialogInfo.contentMaxLineCount,
                isTitleViewShow
            )
            // A null or empty button list falls back to the single default button. toList gives a
            // new list holding the same entries, which refreshButtonViews may still mutate.
            val buttonInfoList = dialogInfo.button?.takeIf {
                it.isNotEmpty()
            }?.toList() ?: createDefaultButtonInfo()
            refreshButtonViews(buttonInfoList, isTitleViewShow, isMsgViewShow)
            // Tracking happens only after all views are filled.
            dialogInfo.pageShowEvent?.let { pageShowEvent ->
                Tracker.getInstance().track(pageShowEvent.id, pageShowEvent.getParams())
            }
            // The subclass hook runs last, so it sees fully populated views.
            onViewCreatedImpl(view, savedInstanceState)
        } ?: apply {
            // Dismisses while allowing state loss, which works even when this runs after the
            // activity has saved its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stays true after the countdown finishes, because the default finish handling does not null
     * the timer.
     */
    open fun isDismissTimerExist(): Boolean {
        return dismissTimer != null
    }

    open fun isDismissTimerRunning(): Boolean {
        return dismissTimer?.isRunning() ?: false
    }

    /**
     * Returns the close view whether shown or not, or null if the subclass has none. The click
     * handler ignores fast double clicks, clears any deferred dispatch, dismisses, cancels the
     * countdown, calls the close callback and then tracks pageCloseEvent.
     */
    protected open fun refreshCloseBtn(canShowCloseBtn: Boolean): View? {
        return getCloseBtn().apply {
            if (canShowCloseBtn) {
                this?.let { btn ->
                    btn.visibility = View.VISIBLE
                    btn.setOnClickListener { v ->
                        if (!DoubleClickUtil.isFastDoubleClick()) {
                            temporaryBtnClickCallback = null
                            dismissAllowingStateLoss()
                            // 取消弹窗消失倒计时
                            dismissTimer?.cancel()
                            dismissTimer = null
                            // An override returning true suppresses only closeIconClick. Dismissal
                            // and close tracking still happen.
                            if (!onCloseClickIntercepted(v)) {
                                closeClickCallBack?.closeIconClick()
                            }
                            dialogInfo?.pageCloseEvent?.let { pageCloseEvent ->
                                Tracker.getInstance()
                                    .track(pageCloseEvent.id, pageCloseEvent.getParams())
                            }
                        }
                    }
                }
            } else {
                this?.visibility = View.GONE
            }
        }
    }

    protected open fun onCloseClickIntercepted(view: View): Boolean {
        return false
    }

    /**
     * A non-empty URL loads through NetImageView when possible, otherwise through ImageLoader.
     * Either way, FallbackDisplayCallback shows holderIcon on failure. Without a URL, holderIcon
     * above 0 is shown as a resource and 0 hides the view.
     */
    protected open fun refreshIconView(iconImgUrl: String?): ImageView? {
        return getIconView().apply {
            this?.let {
                // Read from the constructor field. A missing info or holderIcon counts as 0,
                // meaning no placeholder.
                val holderIcon = dialogInfo?.holderIcon ?: 0
                if (!StringUtils.Formatter.isEmpty(iconImgUrl)) {
                    if (this is NetImageView) {
                        this.load(
                            iconImgUrl,
                            0,
                            0,
                            true,
                            FallbackDisplayCallback(it, holderIcon)
                        )
                    } else {
                        ImageLoader.load(
                            this@AbsDialogFragment, it, iconImgUrl!!, 0, 0,
                            FallbackDisplayCallback(it, holderIcon)
                        )
                    }
                } else {
                    if (holderIcon > 0) {
                        ImageLoader.load(
                            this@AbsDialogFragment, it, ImageLoader.resourceUri(
                                AppConfigHolder.getInstance().packageName,
                                holderIcon
                            ), 0
                        )
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    abstract fun getTitleView(): TextView?
    abstract fun getMsgView(): TextView?
    abstract fun getCloseBtn(): View?
    abstract fun getIconView(): ImageView?
    abstract fun getButtonLayout(): ViewGroup?

    protected abstract fun getButtonByIndex(index: Int): TextView?

    protected open fun refreshTitleView(
        title: String?, highColor: String?, gravity: Int
    ): Boolean {
        // Returns true only when a title view exists and the title is non-empty. An empty
        // highColor falls back to the app's default highlight color.
        var isTitleViewShow = false
        getTitleView()?.let {
            if (!StringUtils.Formatter.isEmpty(title)) {
                it.text = StringUtils.Formatter.highlight(
                    title,
                    if (StringUtils.Formatter.isEmpty(highColor)) AppConfigHolder.getInstance()
                        .defaultHighColor else highColor
                )
                // Gravity is applied only when the parent uses LinearLayout params, and other
                // params are left unchanged.
                it.layoutParams?.let { layoutParams ->
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.gravity = gravity
                        it.layoutParams = layoutParams
                    }
                }
                it.visibility = View.VISIBLE
                isTitleViewShow = true
            } else {
                it.visibility = View.GONE
            }
        }
        return isTitleViewShow
    }

    protected open fun refreshMsgView(
        content: String?,
        highColor: String?,
        gravity: Int,
        maxLines: Int,
        hasTitleHasShown: Boolean
    ): Boolean {
        // Same rules as refreshTitleView: true only when a message view exists and the content is
        // non-empty.
        var isMsgViewShow = false
        getMsgView()?.let {
            if (!StringUtils.Formatter.isEmpty(content)) {
                it.text = StringUtils.Formatter.highlight(
                    content,
                    if (StringUtils.Formatter.isEmpty(highColor)) AppConfigHolder.getInstance()
                        .defaultHighColor else highColor
                )
                // Reassigning layoutParams makes the view pick up the changed gravity.
                it.layoutParams = it.layoutParams?.also { layoutParams ->
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.gravity = gravity
                    }
                }
                // A positive maxLines caps the height at lineHeight × maxLines plus the pixel size
                // of R.dimen._2_dp. For example, a 40 px line height, 3 lines and a 5 px dimension
                // give a maxHeight of 125. A value of 0 or less leaves the height uncapped.
                if (maxLines > 0) {
                    it.maxHeight = it.lineHeight * maxLines +
                        it.resources.getDimensionPixelSize(R.dimen._2_dp)
                }
                it.visibility = View.VISIBLE
                isMsgViewShow = true
            } else {
                it.visibility = View.GONE
            }
        }
        return isMsgViewShow
    }

    /**
     * Used when the info has no buttons. Its scheme type of 0 makes a click skip
     * handleButtonScheme.
     */
    protected open fun createDefaultButtonInfo(): ArrayList<DialogButtonInfo> {
        return arrayListOf(
            DialogButtonInfo.Builder()
                .text(resources.getText(R.string.i_know).toString())
                .setNeedNotice(true)
                .type(2)
                .schemeType(0)
                .build()
        )
    }

    /**
     * Entry i goes to getButtonByIndex(i), and a null result skips that entry. Button views beyond
     * the list size are not touched here.
     */
    protected open fun refreshButtonViews(
        buttonInfoList: List<DialogButtonInfo>,
        isTitleViewShow: Boolean,
        isContentViewShow: Boolean
    ) {
        buttonInfoList.forEachIndexed { index, buttonInfo ->
            // 有url时标记为url跳转类型
            if (!StringUtils.Formatter.isEmpty(buttonInfo.url)) {
                // Mutates the shared DialogButtonInfo. A value of -1 is the only scheme type that
                // handleButtonScheme can report as handled.
                buttonInfo.scheme_type = -1
            }
            getButtonByIndex(index)?.let {
                it.text = buttonInfo.text
                it.visibility = View.VISIBLE
                refreshButtonStyle(it, buttonInfo)
                // On click, in order: fast double clicks are ignored, the countdown is cancelled,
                // the click is tracked, scheme handling may run, then the button dispatches and
                // notice handling follows.
                it.setOnClickListener { _ ->
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        // 取消弹窗消失倒计时
                        dismissTimer?.cancel()
                        dismissTimer = null

                        /*
                        * 如果有点击事件，需要对其进行追踪
                        * */
                        buttonInfo.clickEvent?.let { clickEvent ->
                            if (!StringUtils.Formatter.isEmpty(clickEvent.id)) {
                                Tracker.getInstance().track(clickEvent.id, clickEvent.params)
                            }
                        }

                        // A scheme type of 0 skips scheme handling entirely. Any other value calls
                        // handleButtonScheme, which also notifies the configured callback.
                        val isHandled = if (buttonInfo.scheme_type != 0
                        ) handleButtonScheme(requireActivity(), buttonInfo)
                        else false
                        if (isHandled) {
                            // The Runnable captures this button and its info, and onStart runs it.
                            temporaryBtnClickCallback = Runnable { dispatchButtonClick(it, buttonInfo) }
                        } else {
                            dispatchButtonClick(it, buttonInfo)
                        }
                        // Runs whether or not the scheme was handled, but only when needNotice is
                        // set and noticeParam is non-empty.
                        if (buttonInfo.needNotice()) {
                            if (!buttonInfo.noticeParam.isNullOrEmpty()) {
                                DialogConfigHolder.getInstance().dialogConfig?.callback
                                    ?.notifyDialogAction(buttonInfo.noticeParam)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every type except 3 dismisses first. A subclass returning true from handleOnButtonClicked
     * stops the buttonClickCallBack call.
     */
    private fun dispatchButtonClick(button: TextView, buttonInfo: DialogButtonInfo) {
        // 类型为3的按钮点击后不关闭弹框
        if (buttonInfo.type != 3) {
            dismissAllowingStateLoss()
        }
        if (handleOnButtonClicked(button, buttonInfo)) return
        buttonClickCallBack?.onClick(
            buttonInfo.type, buttonInfo.scheme_type, buttonInfo.key
        )
    }

    /**
     * 子类可在此处理按钮点击。
     * @return: 为true时表示已处理，不再回调buttonClickCallBack；为false时继续回调
     */
    protected open fun handleOnButtonClicked(
        button: TextView, buttonInfo: DialogButtonInfo
    ): Boolean {
        return false
    }

    protected abstract fun refreshButtonStyle(
        button: TextView, buttonInfo: DialogButtonInfo
    )

    /**
     * 是否将第一个类型为2的按钮排到首位
     * */
    protected open fun shouldSortButtons(): Boolean {
        // When true, onViewCreated moves the first type-2 button to the front before drawing.
        return true
    }

    /**
     * Reflects the fragment state only, being added and not hidden. It says nothing about whether
     * the dialog window is actually on screen.
     */
    val isShowing: Boolean
        get() = isAdded && !isHidden

    /**
     * Returns null for an activity that ImmersiveActivityChecker reports as immersive, or on any
     * Throwable outside the inner try. An Exception thrown by show is logged and this is still
     * returned. The tag includes hashCode so each instance gets its own tag.
     */
    open fun show(activity: FragmentActivity): AbsDialogFragment? {
        try {
            if (ImmersiveActivityChecker.isImmersive(activity)) {
                return null
            }
            try {
                show(activity.supportFragmentManager, "AbsDialogFragment${hashCode()}")
            } catch (e: Exception) {
                ApiLogger.getInstance().logError(TAG, "展示弹窗失败！", e)
            }
            return this
        } catch (ignored: Throwable) {
            return null
        }
    }

    protected open fun onCreateViewImpl(contentView: View) {}

    /**
     * 子类拓展
     */
    protected open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /** 弹窗显示，语音播报*/
    protected open fun playTtsOnPageShown(pageShowTts: String?): Int? {
        // Returns the TTS play result only for non-blank text, and null otherwise.
        return if (!pageShowTts.isNullOrBlank()) {
            TtsController.getInstance().play(pageShowTts, 0)
        } else null
    }

    /** 弹窗显示，定时自动关闭*/
    protected open fun startDismissTimer(showDuration: Long?): Unit? {
        // Ticks once per second. For example, 5000 ms gives showDurationInSecond 5, and a tick at
        // 3400 ms remaining reports ceil(3.4) = 4 seconds left and 5 − 4 = 1 second shown.
        // Durations of 1000 ms or less return null and start nothing.
        return showDuration?.takeIf { it > 1000 }?.let { duration ->
            val timer = object : LocalCountDownTimer(duration, 1000L) {
                val showDurationInSecond = duration / 1000L

                override fun onTick(millsUntilFinished: Long) {
                    callOnDismissTimerTick(millsUntilFinished)
                }

                // A zero-time tick is reported through the same path, which gives 0 seconds left.
                override fun onZeroTimeTick(millsUntilFinished: Long) {
                    callOnDismissTimerTick(millsUntilFinished)
                }

                override fun onFinish() {
                    onDismissTimerFinish(showDurationInSecond)
                }

                private fun callOnDismissTimerTick(millsUntilFinished: Long) {
                    // Float division before ceil rounds partial seconds up, so 1 ms left still
                    // counts as 1 second.
                    val timeLeft = ceil(millsUntilFinished * 1f / 1000L)
                    onDismissTimerTick(timeLeft.toInt(), (showDurationInSecond - timeLeft).toInt())
                }
            }
            timer.start()
            // Stored after start so that clicks and onDestroyView can cancel it.
            dismissTimer = timer
        }
    }

    protected open fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {}

    /**
     * By default, dismisses and reports (2, 0, null), the same values a cancelable back press
     * sends. The duration argument is unused here.
     */
    protected open fun onDismissTimerFinish(duration: Long) {
        // 倒计时结束：关闭弹框，并以按钮类型2回调出去
        dismissAllowingStateLoss()
        buttonClickCallBack?.onClick(2, 0, null)
    }

    /**
     * On a load failure, shows errorHolderIcon and returns true when it is above 0, otherwise
     * hides the view and returns false. On success, the view becomes visible and the callback
     * returns false.
     */
    private class FallbackDisplayCallback(
        private val imageView: ImageView,
        private val errorHolderIcon: Int
    ) : DisplayCallback {
        override fun onLoadFail(): Boolean {
            return if (errorHolderIcon > 0) {
                ImageLoader.load(
                    imageView,
                    ImageLoader.resourceUri(
                        AppConfigHolder.getInstance().packageName,
                        errorHolderIcon
                    ),
                    0
                )
                imageView.visibility = View.VISIBLE
                true
            } else {
                imageView.visibility = View.GONE
                false
            }
        }

        override fun onLoadSucceed(drawable: Drawable?): Boolean {
            imageView.visibility = View.VISIBLE
            return false
        }
    }

    companion object {
        private const val TAG = "AbsDialogFragment -> "
        protected const val EXTRAS_KEY_DIALOG_INFO = "dialog_info"

        /**
         * Null input returns null. The list is modified in place, and an index of 0 or -1 (no
         * type-2 entry) leaves it unchanged. For example, types [1, 3, 2] become [2, 1, 3].
         */
        private fun sortButtons(buttonInfoList: ArrayList<DialogButtonInfo>?): ArrayList<DialogButtonInfo>? {
            if (buttonInfoList == null) {
                return null
            }
            /*
            * 将第一个类型为2的按钮移到首位
            * */
            val index = buttonInfoList.indexOfFirst {
                it.type == 2
            }
            if (index > 0) {
                buttonInfoList.add(0, buttonInfoList.removeAt(index))
            }
            return buttonInfoList
        }

        /**
         * Returns true only for scheme type -1 with a non-null url that Uri.parse handles without
         * throwing. The configured callback's handleButtonSchemeClick is called regardless of the
         * result.
         */
        private fun handleButtonScheme(activityContext: Activity, info: DialogButtonInfo): Boolean {
            val isHandled = when (info.scheme_type) {
                -1 -> try {
                    info.url?.let { Uri.parse(it) } != null
                } catch (e: Throwable) {
                    false
                }
                else -> false
            }
            DialogConfigHolder.getInstance().dialogConfig?.callback
                ?.handleButtonSchemeClick(activityContext, info)
            return isHandled
        }
    }
}
