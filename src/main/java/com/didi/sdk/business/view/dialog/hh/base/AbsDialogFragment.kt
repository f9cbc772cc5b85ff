/*
 * Builds a configurable dialog from a DialogInfo: title, message, icons, optional gradient header,
 * close button and up to as many buttons as the subclass layout offers. The DialogInfo is bundled
 * into the fragment arguments without its callbacks, which are kept in fields instead;
 * onViewCreated parses it back and drives every refresh step in a fixed order before handing over
 * to the subclass hook. Subclasses supply the layout, window geometry and view lookups through the
 * abstract getters. Button clicks, the close button, the back key and an optional auto-dismiss
 * countdown all dismiss the dialog and report to the stored callbacks; the timer and the callbacks
 * are dropped in onDestroyView.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.DialogConfigHolder
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.TtsController
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.DialogServiceProvider.ButtonClickCallback
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.CloseClickCallBack
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.ColorUtils
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 基于 DialogFragment 的弹窗基类，通过 DialogInfo 配置标题、内容、图标和按钮
 */
abstract class AbsDialogFragment(dialogInfo: DialogInfo?) : DialogFragment(), DialogInterface.OnKeyListener {

    companion object {
        /**
         * Key under which setData bundles the DialogInfo and parseDialogInfo reads it back as a
         * Serializable.
         */
        protected const val EXTRAS_KEY_DIALOG_INFO = "dialog_info"
        private const val TAG = "AbsDialogFragment -> "

        /**
         * Returns true only when scheme_type is -1 and url parses to a non-null Uri; the
         * configured handleButtonSchemeClick callback is invoked whatever the result, and a parse
         * exception just yields false.
         */
        private fun handleButtonScheme(activity: Activity, info: DialogButtonInfo): Boolean {
            val uri = info.scheme_type == -1 &&
                    runCatching { info.url?.toUri() }.getOrNull() != null

            DialogConfigHolder.getInstance().getDialogConfig()?.callback?.handleButtonSchemeClick(activity, info)

            return uri
        }

        // 把第一个 type 为 2 的按钮移到最前面
        private fun sortButtons(list: ArrayList<DialogButtonInfo>?): ArrayList<DialogButtonInfo>? {
            return if (list != null) {
                val index = list.indexOfFirst { it.type == 2 }
                if (index > 0) {
                    val item = list.removeAt(index)
                    list.add(0, item)
                }
                list
            } else null
        }
    }

    interface OnViewDestroyListener {
        fun onViewDestroy()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Callbacks are held here rather than in DialogInfo because setData strips them before the
     * info goes into the arguments bundle.
     */
    protected var closeClickCallBack: CloseClickCallBack? = null
    protected var buttonClickCallBack: ButtonClickCallback? = null
    private var viewDestroyListener: OnViewDestroyListener? = null
    private var onDismissListener: OnDismissListener? = null
    /**
     * Auto-dismiss countdown; set only by startDismissTimer and nulled on any button or close
     * click and in onDestroyView, which is what isDismissTimerExist reports.
     */
    protected var timer: LocalCountDownTimer? = null
    /**
     * Deferred button handling, set when a button's scheme was handled; run once by the next
     * onStart and cleared there or by the close button.
     */
    protected var temporaryBtnClickCallback: Runnable? = null
    /**
     * Chosen once, on the first refreshButtonViews pass, and never reset, so later passes keep the
     * first choice.
     */
    private var showCountDownBtnIndex = -1 //要显示倒计时的按钮

    /**
     * Kept from the constructor; shouldSortButtons, image cropping, content underline and the
     * close-button page event read this object, not the one parsed from arguments.
     */
    private var dialogInfo: DialogInfo? = dialogInfo

    init {
        // Runs after the dialogInfo field above is initialised, since Kotlin executes property
        // initialisers and init blocks in source order.
        setData(dialogInfo)
    }

    /**
     * 设置弹窗数据，回调单独保存，其余数据通过 arguments 传递
     *
     * @param dialogInfo
     */
    fun setData(dialogInfo: DialogInfo?) {
        // Mutates the caller's DialogInfo: its two callbacks are moved into fields and nulled on
        // the object before it is bundled. A null argument leaves fields and arguments unchanged.
        dialogInfo?.let {
            // Note: 数据转成arguments传递，closeClickCallBack和btnClickCallback需要单独处理
            closeClickCallBack = it.closeClickCallBack
            it.closeClickCallBack = null
            buttonClickCallBack = it.btnClickCallback
            it.btnClickCallback = null

            arguments = bundleOf(EXTRAS_KEY_DIALOG_INFO to it)
        }
    }

    fun setCloseBtnClickCallback(callback: CloseClickCallBack?) {
        closeClickCallBack = callback
    }

    fun setButtonClickCallback(callback: ButtonClickCallback?) {
        buttonClickCallBack = callback
    }

    fun setOnViewDestroyListener(listener: OnViewDestroyListener) {
        viewDestroyListener = listener
    }

    fun setOnDismissListener(listener: OnDismissListener) {
        onDismissListener = listener
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The content view set here uses the same layout id that onCreateView inflates again.
        val dialog = Dialog(requireContext(), getStyle())

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(getLayoutId())
        dialog.setCanceledOnTouchOutside(couldCanceledOnTouchOutside())
        // The fragment itself is registered as cancel and key listener, so back presses reach
        // onKey below.
        dialog.setOnCancelListener(this@AbsDialogFragment)
        dialog.setOnKeyListener(this@AbsDialogFragment)

        dialog.window?.also {
            // Transparent window background so only the layout's own drawing shows.
            it.setBackgroundDrawable(ColorDrawable(0))
            val lp = it.attributes
            lp.gravity = getWindowGravity()
            // A width or height of 0 from the subclass keeps the window's existing value.
            getWindowWidthLp().takeIf { width -> width != 0 }?.also { width -> lp.width = width }
            getWindowHeightLp().takeIf { height -> height != 0 }?.also { height -> lp.height = height }
            lp.windowAnimations = getWindowAnimations()
            it.attributes = lp
        }

        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Subclasses look up their views in onCreateViewImpl; the getters they implement are used
        // later in onViewCreated.
        val view = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs the button handling deferred by a scheme click, typically once the fragment is
        // started again; cleared so it fires at most once.
        temporaryBtnClickCallback?.run()
        temporaryBtnClickCallback = null
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        buttonClickCallBack = null
        closeClickCallBack = null
        // The dismiss listener is detached from the dialog before super tears the view down.
        dialog?.setOnDismissListener(null)
        // The destroy listener is notified once and then released.
        viewDestroyListener?.onViewDestroy()
        viewDestroyListener = null
        super.onDestroyView()
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed (true), so a non-cancelable dialog ignores it rather
        // than letting the Dialog handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监听 返回事件
            if (isCancelable) {
                super.dismiss()
                // A back press is reported like the timer's finish: onClick(2, 0, null).
                buttonClickCallBack?.onClick(2, 0, null)
            }
            return true
        }
        return false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without parseable arguments the dialog closes itself and skips all rendering, including
        // onViewCreatedImpl.
        val info = parseDialogInfo() ?: run {
            // 兜底处理，尽量不再走到这个流程
            dismissAllowingStateLoss()
            return
        }

        // Sorting happens before any view is filled, so button index i in the layout maps to the
        // sorted position i.
        if (shouldSortButtons())
            info.button = sortButtons(info.button)

        isCancelable = info.cancelable
        playTtsOnPageShown(info.pageShowTts)
        startDismissTimer(info.showTime)

        refreshGradientHeaderView(info.showGradientHeader || info.showGradient == 1)
        refreshCloseBtn(info.showHeader == 1)
        refreshIconView(info.icon, info.holderIcon)
        refreshMainIconView(info.mainIcon, info.holderMainIcon)

        // 有图标时，标题和描述居中
        var contentGravity = info.contentGravity
        var titleGravity = info.titleGravity

        // A non-empty icon URL overrides both configured gravities with CENTER_HORIZONTAL.
        if (!StringUtils.Formatter.isEmpty(info.icon)) {
            contentGravity = Gravity.CENTER_HORIZONTAL
            titleGravity = Gravity.CENTER_HORIZONTAL
        }

        val titleShown = refreshTitleView(
                info.title, info.highColor,
                titleGravity
        )

        val msgShown = refreshMsgView(
                info.content, info.highColor, contentGravity,
                info.contentMaxLineCount, titleShown
        )

        val buttonInfoList = if (info.button?.isNotEmpty() == true)
            info.button.toList()
        else
            createDefaultButtonInfo()

        refreshButtonViews(buttonInfoList, titleShown, msgShown)

        // Track pageShow omega event.
        info.pageShowEvent?.also {
            Tracker.getInstance().trackEvent(it.id, it.getParams())
        }

        // Subclass hook runs last, after every view has been filled.
        onViewCreatedImpl(view, savedInstanceState)
    }

    /**
     * Returns null when arguments are missing or hold no DialogInfo under the key; overridable for
     * other sources.
     */
    protected open fun parseDialogInfo() = arguments?.getSerializable(EXTRAS_KEY_DIALOG_INFO) as? DialogInfo

    /**
     * 是否对底部按钮进行排序。子类如果不需要，可重写该方法
     */
    protected open fun shouldSortButtons() = dialogInfo?.isSortButton != false

    /**
     * Blank or null text plays nothing and returns null; otherwise returns what the TTS
     * controller's play call returns.
     */
    protected open fun playTtsOnPageShown(pageShowTts: String?): Int? {
        return pageShowTts?.takeIf { it.isNotBlank() }?.let {
            TtsController.getInstance().play(it, 0)
        }
    }

    /**
     * Durations of 1000 ms or less start no timer and return null. Example: 5000 ms gives
     * showDurationInSecond 5; a tick at 2500 ms left gives timeLeft 2 (integer division) and
     * timeShown 3.
     */
    protected open fun startDismissTimer(showDurationInMillis: Long?) : Unit? {
        return showDurationInMillis?.takeIf { it > 1000 }?.let {
            val showDurationInSecond = it / 1000
            val countDownTimer = object : LocalCountDownTimer(it, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeLeftInSecond = millisUntilFinished / 1000
                    // Once less than one whole second remains, the timer is cancelled and finished
                    // by hand instead of ticking with 0.
                    if (timeLeftInSecond > 0) {
                        val timeShownInSecond = showDurationInSecond - timeLeftInSecond
                        onDismissTimerTick(timeLeftInSecond.toInt(), timeShownInSecond.toInt())
                    } else {
                        cancel()
                        onFinish()
                    }
                }

                override fun onFinish() {
                    onDismissTimerFinish(showDurationInSecond)
                }
            }
            countDownTimer.start()
            timer = countDownTimer
        }
    }


    /**
     * Default tick behaviour only rewrites the countdown button's text; the shown-time argument is
     * for overrides.
     */
    protected open fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        refreshButtonTextByCountDown(timeLeftInSecond)
    }

    /**
     * The button text is reset with 0 before dismissing, then the close is reported as onClick(2,
     * 0, null), the same as a back press.
     */
    protected open fun onDismissTimerFinish(showDurationInSecond: Long) {
        refreshButtonTextByCountDown(0)
        dismissAllowingStateLoss()
        buttonClickCallBack?.onClick(2, 0, null)
    }

    /**
     * 是否创建了 DismissTimer
     */
    open fun isDismissTimerExist() = timer != null

    /**
     * DismissTimer 是否正在执行
     */
    open fun isDismissTimerRunning() = timer?.isRunning ?: false

    /**
     * Returns the close view (null when the layout has none); the listener is only attached when
     * showCloseBtn is true.
     */
    protected open fun refreshCloseBtn(showCloseBtn: Boolean): View? {
        return getCloseBtn()?.also {
            if (showCloseBtn) {
                it.visibility = View.VISIBLE
                it.setOnClickListener { view ->
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        // Clearing the deferred callback prevents a pending button action from
                        // running after the user closed the dialog.
                        temporaryBtnClickCallback = null
                        // close按钮需要触发关闭事件
                        dismissAllowingStateLoss()
                        timer?.cancel()
                        timer = null
                        // 先处理自己的逻辑，自己的没有处理再回调给外面
                        if (!handleOnCloseButtonClicked(view)) closeClickCallBack?.closeIconClick()

                        // 点击关闭按钮后，带一个pageClose参数的埋点
                        dialogInfo?.pageCloseEvent?.also { event ->
                            Tracker.getInstance().trackEvent(event.id, event.getParams())
                        }
                    }
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * holderIconRes is a drawable id; 0 or less means no placeholder.
     */
    protected open fun refreshIconView(iconImgUrl: String?, holderIconRes: Int = 0): ImageView? {
        return getIconView()?.also {
            refreshImageView(it, iconImgUrl, holderIconRes)
        }
    }

    protected open fun refreshMainIconView(iconImgUrl: String?, holderIconRes: Int = 0): ImageView? {
        return getMainIconView()?.also {
            refreshImageView(it, iconImgUrl, holderIconRes)
        }
    }

    private fun refreshImageView(imageView: ImageView?, iconImgUrl: String?, holderIconRes: Int) {
        imageView ?: return

        // A null field or a null flag both count as circle; the flag is only passed to
        // NetImageView loads.
        val isCircle = dialogInfo?.isMainIconCropToCircle != false

        if (!StringUtils.Formatter.isEmpty(iconImgUrl)) {
            // when tests the branches in order, so a view that is both an AutoFitNetImageView and
            // a NetImageView takes the first branch.
            when(imageView) {
                is AutoFitNetImageView -> {
                    // AutoFitNetImageView takes the placeholder as a resource URI string built
                    // from the app package name, or null when there is none.
                    val holderIconResUri = if (holderIconRes > 0) {
                        ImageLoader.getResUri(AppConfigHolder.getInstance().packageName, holderIconRes)
                    } else {
                        null
                    }
                    imageView.setImageUrl(iconImgUrl, holderIconResUri?.toString())
                }
                is NetImageView -> {
                    imageView.setImageUrl(iconImgUrl, 0, 0, isCircle, FallbackDisplayCallback(imageView, holderIconRes))
                }
                else -> {
                    ImageLoader.display(this, imageView, iconImgUrl!!, 0, 0, FallbackDisplayCallback(imageView, holderIconRes))
                }
            }
        } else if (holderIconRes > 0) {
            val holderIconResUri = ImageLoader.getResUri(AppConfigHolder.getInstance().packageName, holderIconRes)
            ImageLoader.display(this, imageView, holderIconResUri, 0)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    protected open fun refreshTitleView(
        title: String?, highlightColor: String?, titleGravity: Int
    ): Boolean {
        var shown = false

        getTitleView()?.also { titleView ->
            if (!StringUtils.Formatter.isEmpty(title)) {
                // An empty highlight colour falls back to the app-wide default before highlighting
                // the title.
                val mHighColor = if (StringUtils.Formatter.isEmpty(highlightColor))
                    AppConfigHolder.getInstance().getDefaultHighlightColor()
                else
                    highlightColor

                titleView.text = StringUtils.Formatter.highlight(title, mHighColor)
                titleView.layoutParams.also {
                    // Gravity is applied only when the title sits in a LinearLayout; other parents
                    // keep their layout params.
                    if (it is LinearLayout.LayoutParams) {
                        it.gravity = titleGravity
                        titleView.layoutParams = it
                    }
                }

                titleView.visibility = View.VISIBLE
                shown = true
            } else {
                titleView.visibility = View.GONE
            }
        }

        // Tells refreshMsgView and refreshButtonViews whether a title is on screen.
        return shown
    }

    protected open fun refreshMsgView(
        content: String?, highlightColor: String?,
        contentGravity: Int, contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        var shown = false

            getMsgView()?.also { msgView ->
                if (!StringUtils.Formatter.isEmpty(content)) {
                    // 内容需要下划线时设置对应的 span 样式
                    if (msgView is KfTextView && dialogInfo?.hasContentUnderline == true) {
                        msgView.setSpanStyle("UNDERLINE_URL_SPAN", null)
                    }

                    val msgHighColor = if (StringUtils.Formatter.isEmpty(highlightColor))
                        AppConfigHolder.getInstance().getDefaultHighlightColor()
                    else
                        highlightColor

                    msgView.text = StringUtils.Formatter.highlight(content, msgHighColor)

                    val layoutParams = msgView.layoutParams
                    if (layoutParams is LinearLayout.LayoutParams) {
                        layoutParams.gravity = contentGravity
                    }
                    msgView.layoutParams = layoutParams

                    // The limit is enforced through maxHeight, not maxLines. Example: lineHeight
                    // 40 px and 3 lines give 120 px plus the _2_dp dimension in pixels.
                    if (contentMaxLineCount > 0) {
                        msgView.maxHeight =
                            msgView.lineHeight * contentMaxLineCount + msgView.resources.getDimensionPixelSize(
                                R.dimen._2_dp
                            )
                    }

                    msgView.visibility = View.VISIBLE
                    shown = true
                } else {
                    msgView.visibility = View.GONE
                }
            }

        return shown
    }

    private fun refreshGradientHeaderView(showGradientHeader: Boolean) {
        // Layouts without a gradient header skip this step entirely.
        getGradientHeaderView() ?: return
        if (!showGradientHeader) {
            getGradientHeaderView()?.visibility = View.GONE
            return
        }

        getGradientHeaderView()?.visibility = View.VISIBLE

        // Theme colour at 10% alpha fading to white from top to bottom, with both corner radii set
        // to the _15_dp dimension.
        val startColor = ColorUtils.getWithAlpha(AppConfigHolder.getInstance().getThemeColor(), 0.1f)
        val endColor = Color.WHITE
        val corner = ResourceUtils.getDimenPx(R.dimen._15_dp)
        val drawable = GradientDrawable()
        getGradientHeaderView()?.background = ResourceUtils.applyGradient(
            drawable, startColor, endColor,
            GradientDrawable.Orientation.TOP_BOTTOM,
            corner.toFloat(), corner.toFloat()
        )
    }

    /**
     * Type 2 places this button first when sorting and makes it the countdown button.
     */
    protected open fun createDefaultButtonInfo() = arrayListOf(
        DialogButtonInfo.Builder()
            .text(resources.getText(R.string.i_know).toString())
            .primary(true)
            .type(2)
            .schemeType(0)
            .build()
    )

    protected open fun refreshButtonViews(
        buttonInfoList: List<DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // A button with a non-empty URL has its scheme_type forced to -1, mutating the
        // DialogButtonInfo, so the click takes the scheme path.
        buttonInfoList.forEachIndexed { index, info ->
            if (!StringUtils.Formatter.isEmpty(info.url))
                info.scheme_type = -1

            // Entries beyond the buttons the subclass layout provides (getButtonByIndex returning
            // null) are skipped silently.
            getButtonByIndex(index)?.also { button ->
                button.text = info.text
                // The tag keeps the plain text so countdown updates rebuild the label from it
                // instead of appending to the last one.
                button.tag = info.text

                // The countdown goes on the first type-2 button, else the last one. Example: types
                // [1, 2, 3] pick index 1; types [1, 3] also pick index 1, the last.
                if (showCountDownBtnIndex == -1 && (info.type == 2 ||
                            index == buttonInfoList.size - 1)) {
                    showCountDownBtnIndex = index
                }

                button.visibility = View.VISIBLE
                refreshButtonStyle(button, info)

                button.setOnClickListener {
                    if (!DoubleClickUtil.isFastDoubleClick()) {
                        // Any click stops the auto-dismiss countdown.
                        timer?.cancel()
                        timer = null

                        info.clickEvent?.also { event ->
                            if (!StringUtils.Formatter.isEmpty(event.id)) {
                                Tracker.getInstance().trackEvent(event.id, event.params)
                            }
                        }

                        // 有跳转链接的按钮先处理跳转
                        val hasHandled = if (info.scheme_type != 0)
                            handleButtonScheme(requireActivity(), info)
                        else false

                        // After a handled scheme the dismiss and callback wait for the next
                        // onStart, so navigation happens before the dialog closes.
                        if (hasHandled) {
                            // 先处理页面跳转，再 dismiss dialog
                            temporaryBtnClickCallback = Runnable {
                                performHandleButtonClicked(button, info)
                            }
                        } else {
                            performHandleButtonClicked(button, info)
                        }

                        // Notification runs whether or not the click handling was deferred.
                        if (info.shouldNotify() && !info.noticeParam.isNullOrEmpty()) {
                            DialogConfigHolder.getInstance().getDialogConfig()?.callback?.notifyDialogAction(info.noticeParam)
                        }

                    }
                }
            }
        }
    }

    private fun refreshButtonTextByCountDown(timeLeftInSecond: Int) {
        // showCountDownBtnIndex may still be -1 here, so getButtonByIndex must tolerate
        // out-of-range indexes.
        getButtonByIndex(showCountDownBtnIndex)?.also { button ->
            val originTxt = button.tag as? String?
            originTxt?.also {
                // Example: tag "OK" and 3 seconds give "OK（3）", with the NORMAL style spanning
                // characters 2 to 5, only the appended count.
                val str = "$originTxt（$timeLeftInSecond）"
                val spannableString = SpannableString(str)
                val spanStyle = StyleSpan(Typeface.NORMAL)
                spannableString.setSpan(spanStyle, originTxt.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                button.text = spannableString
            }
        }
    }

    private fun performHandleButtonClicked(button: TextView, buttonInfo: DialogButtonInfo) {
        // Type 3 buttons leave the dialog open; every other type dismisses it first.
        if (buttonInfo.type != 3)
            dismissAllowingStateLoss()

        //处理完成以后通知外部调用者
        if (!handleOnButtonClicked(button, buttonInfo))
            buttonClickCallBack?.onClick(buttonInfo.type, buttonInfo.scheme_type, buttonInfo.key)
    }

    /**
     * True while attached and not hidden.
     */
    fun isShowing() = isAdded && !isHidden

    /**
     * Returns null without showing for an immersive activity, and null if anything else throws. A
     * failure inside show itself is only logged and this instance is still returned; the tag
     * includes hashCode so each instance gets its own tag.
     */
    open fun show(activity: FragmentActivity): AbsDialogFragment? = runCatching {
        if (ImmersiveActivityChecker.isImmersive(activity)) {
            null
        } else {
            try {
                show(activity.supportFragmentManager, "AbsDialogFragment" + hashCode())
            } catch (e: Exception) {
                ApiLogger.getInstance().error(TAG, "展示弹窗失败！", e)
            }
            this
        }
    }.getOrNull()

    /**
     * 点击弹窗外部是否可取消
     */
    protected open fun couldCanceledOnTouchOutside(): Boolean {
        return false
    }

    /**
     * Used twice: as the Dialog's content view and as the fragment view inflated in onCreateView.
     */
    protected abstract fun getLayoutId(): Int
    /**
     * Returning 0 keeps the window's default width; the same holds for the height below.
     */
    protected abstract fun getWindowWidthLp(): Int
    protected abstract fun getWindowHeightLp(): Int
    protected abstract fun getStyle(): Int
    protected abstract fun getWindowGravity(): Int
    protected abstract fun getWindowAnimations(): Int
    /**
     * Only visibility and the click listener are managed by the base class; null disables the
     * close button.
     */
    abstract fun getCloseBtn(): View?
    abstract fun getCloseBtnLayout(): View?
    abstract fun getTitleView(): TextView?
    abstract fun getIconView(): ImageView?
    abstract fun getMainIconView(): ImageView?
    abstract fun getMsgView(): TextView?
    abstract fun getButtonLayout(): ViewGroup?
    abstract fun getGradientHeaderView(): View?

    /**
     * 自己处理按钮的展示
     */
    protected abstract fun getButtonByIndex(index: Int): TextView?
    protected abstract fun refreshButtonStyle(button: TextView, buttonInfo: DialogButtonInfo)


    /**
     * Called during onCreateView, before any DialogInfo has been parsed or applied.
     */
    protected abstract fun onCreateViewImpl(contentView: View)
    /**
     * Skipped when parseDialogInfo yields null, since the dialog is then dismissed early.
     */
    protected open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /** 处理完成需要返回 true，外部不再回调  */
    protected open fun handleOnCloseButtonClicked(it: View): Boolean {
        return false
    }


    /** 处理完成需要返回 true，外部不再回调  */
    protected open fun handleOnButtonClicked(button: TextView, buttonInfo: DialogButtonInfo): Boolean {
        return false
    }

    /**
     * Used for NetImageView and plain ImageView loads; the placeholder resource id doubles as the
     * error image.
     */
    private class FallbackDisplayCallback(private val imageView: ImageView, private val errorHolderIcon: Int) : ImageLoader.DisplayCallback {

        override fun onLoadFail(): Boolean {
            // With a placeholder, the failed URL is replaced by the local resource and the view
            // stays visible; without one the view is hidden.
            if (errorHolderIcon > 0) {
                val notSupportResUri = ImageLoader.getResUri(AppConfigHolder.getInstance().packageName, errorHolderIcon)
                ImageLoader.display(imageView, notSupportResUri, 0)
                imageView.visibility = View.VISIBLE
                return true
            }
            imageView.visibility = View.GONE
            return false
        }

        override fun onLoadSucceed(drawable: Drawable?): Boolean {
            // A successful load only makes the view visible.
            imageView.visibility = View.VISIBLE
            return false
        }
    }
}
