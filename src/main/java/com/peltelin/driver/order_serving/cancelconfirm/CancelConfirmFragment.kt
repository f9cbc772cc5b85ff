/*
 * Shows a confirmation screen before a driver cancels an order, built from a ReassignInfo and an
 * order id passed in the fragment arguments. On view creation it binds the views and registers a
 * broadcast receiver that forwards intents to the presenter. It then reads the arguments and
 * either closes the screen or sets up the two bottom buttons and the content area. The content
 * comes from a Hummer page when a remote toggle is enabled, and from the native layout when that
 * toggle is off or when Hummer rendering fails or throws. When the view is destroyed, the receiver
 * is unregistered and any loading dialog on the activity is hidden.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.hummer.render.style.HummerLayout
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.RouteOptions
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.view.base.BaseFragment
import com.didi.sdk.business.view.titlebar.TitleBarInTrip
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse.CancelInfo.ReassignInfo
import com.peltelin.driver.order_serving.tripend.widget.BottomButtonsView
import com.peltelin.driver.util.FragmentNavigator
import com.peltelin.driver.util.TrackUtils
import com.lorretro.libdynamic.hummer.render.HummerRenderCallback
import com.lorretro.libdynamic.hummer.render.HummerRenderer

class CancelConfirmFragment : BaseFragment<CancelConfirmPresenter>(), View.OnClickListener {

    /**
     * Set only in initData, after the order id check passes, and read by the right button's click
     * handler, so it is non-null whenever that handler exists.
     */
    private var mOid: String? = null
    private lateinit var mTitlebar: TitleBarInTrip
    private lateinit var mFlContentContainer: FrameLayout
    private lateinit var mBottomBtns: BottomButtonsView

    /**
     * Looked up once, on first access. Its isEnable flag chooses Hummer or native content, and its
     * config supplies the Hummer page URL.
     */
    private val mHummerToggle: ToggleServiceProvider.Toggle by lazy {
        ToggleService.getInstance().getToggle("hh_hummer_driver_cancel_confirm_toggle")
    }
    private val mLayoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }
    /**
     * Forwards each broadcast that matches the filter from registerReceiver to the presenter, and
     * drops it while the presenter is null.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (mPresenter != null) {
                (mPresenter as CancelConfirmPresenter).onReceive(intent)
            }
        }
    }

    override fun onCreateTopPresenter(): CancelConfirmPresenter = CancelConfirmPresenter(activity, arguments)

    override fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_main_layout_cancel_confirm, null)
        initView(view)
        // The receiver is registered before the arguments are checked, so it stays registered even
        // when initData closes the screen; only onDestroyViewImpl removes it.
        registerReceiver()
        // Must run after initView, because the button and content setup writes to the lateinit
        // views bound there.
        initData()
        return view
    }

    override fun onDestroyViewImpl() {
        closeLoadingDialog()
        unRegisterReceiver()
        super.onDestroyViewImpl()
    }

    private fun initView(view: View) {
        mTitlebar = view.findViewById(R.id.titlebar)
        mTitlebar.setTitle(R.string.hh_main_cancel_order)
        // A click anywhere on the title bar closes the screen.
        mTitlebar.setOnClickListener { finish() }
        mFlContentContainer = view.findViewById(R.id.fl_content_container)
        mBottomBtns = view.findViewById(R.id.bottom_btns)
    }

    private fun initData() {
        // Both arguments are required. A missing or wrongly typed ReassignInfo, or a null or empty
        // order id, closes the screen at once and leaves the buttons and content unset.
        val data: PreCancelInfoResponse.CancelInfo.ReassignInfo? = arguments?.getSerializable("params_data") as? ReassignInfo
        if (data == null) {
            finish()
            return
        }
        val oid = arguments?.getString("params_oid")
        if (oid.isNullOrEmpty()) {
            finish()
            return
        }
        mOid = oid
        // The tracking flag is true when retentionMsg is non-empty; both button handlers send the
        // same flag.
        TrackUtils.trackPageShow(!StringUtils.Formatter.isEmpty(data.retentionMsg))
        if (!data.buttons.isNullOrEmpty()) {
            // Each label falls back on its own. With one button whose text is "Back", the left
            // label is "Back" and the right label is the default confirm string; an empty text
            // also takes the default.
            val left = data.buttons?.getOrNull(0)?.text?.takeIf { it.isNotEmpty() } ?: getString(R.string.hh_main_cancel_btn_return)
            val right = data.buttons?.getOrNull(1)?.text?.takeIf { it.isNotEmpty() } ?: getString(R.string.hh_main_cancel_btn_confirm)
            setBottomBtn(data, left, right)
        } else {
            setBottomBtn(data, getString(R.string.hh_main_cancel_btn_return), getString(R.string.hh_main_cancel_btn_confirm))
        }
        if (mHummerToggle.isEnable) {
            renderHummerContentView(data)
        } else {
            renderNativeContentView(data)
        }
    }

    /**
     * The left handler tracks its label and closes the screen. The right handler tracks its label
     * and passes mOid to the presenter's confirmCancel.
     */
    private fun setBottomBtn(data: ReassignInfo, leftTxt: String, rightTxt: String) {
        mBottomBtns.setLeftButton(leftTxt) {
            TrackUtils.trackButtonClick(!StringUtils.Formatter.isEmpty(data.retentionMsg), leftTxt)
            finish()
        }
        mBottomBtns.setRightButton(rightTxt) {
            TrackUtils.trackButtonClick(!StringUtils.Formatter.isEmpty(data.retentionMsg), rightTxt)
            (mPresenter as CancelConfirmPresenter).confirmCancel(mOid)
        }
    }

    // Falls back to the native content view when the Hummer page cannot be rendered
    private fun renderHummerContentView(data: ReassignInfo) {
        // The page URL is read from the toggle's config under d_cancel_confirm_url.
        val url = mHummerToggle.config.getString("d_cancel_confirm_url", "")
        try {
            val gson = Gson()
            // Converts the ReassignInfo to JSON and back into a plain map for the renderer. Gson
            // reads numbers into such maps as Double.
            val jsonData = gson.fromJson(gson.toJson(data), Map::class.java) as Map<String, Any>
            HummerRenderer.render(requireContext(), lifecycle, url, jsonData, object : HummerRenderCallback {
                override fun onRenderSuccess(view: HummerLayout?) {
                    // Clears the container so the Hummer view replaces whatever is already in it,
                    // then adds it at full width with wrapped height.
                    mFlContentContainer.removeAllViews()
                    mFlContentContainer.addView(view, FrameLayout.LayoutParams(-1, -2))
                }

                // An asynchronous failure is logged and falls back to the native view, which
                // checks on its own that the fragment can still take views.
                override fun onRenderFail(e: Exception?) {
                    ApiLogger.getInstance().logError("CancelConfirmFragment -> RenderHummer Fail, render native view", e.toString())
                    renderNativeContentView(data)
                }
            })
        } catch (e: Exception) {
            // Exceptions thrown synchronously by the conversion or the render call take the same
            // fallback as onRenderFail.
            ApiLogger.getInstance().logError("CancelConfirmFragment -> RenderHummer Fail, render native view", e.toString())
            renderNativeContentView(data)
        }
    }

    private fun renderNativeContentView(data: ReassignInfo) {
        // Returns without drawing when there is no context or isStateInvalid is true; this can
        // matter when the call comes late from the Hummer failure callback.
        if (context == null || isStateInvalid) return
        val contentView = mLayoutInflater.inflate(R.layout.hh_main_view_order_cancel_confirm_content_native, null)
        // The native view is appended without clearing the container first.
        mFlContentContainer.addView(contentView)
        val imgIcon: NetImageView = contentView.findViewById(R.id.iv_reassign_icon)
        val txtTitle: KfTextView = contentView.findViewById(R.id.tv_reassign_title)
        val txtSubTitle: KfTextView = contentView.findViewById(R.id.tv_retention_msg)
        val llContainerExplain: LinearLayout = contentView.findViewById(R.id.ll_reassign_explain)
        val llRuleEntrance: LinearLayout = contentView.findViewById(R.id.ll_cancel_rule)
        val imgRuleIcon: NetImageView = contentView.findViewById(R.id.iv_cancel_rule_icon)
        val txtRuleTitle: KfTextView = contentView.findViewById(R.id.tv_cancel_rule)
        // explainMsg only decides whether the explain list is shown. ruleInfo counts as present
        // only when its title is non-empty.
        val explainMsg = data.reassignExplainMsg?.takeIf { it.isNotEmpty() }
        val ruleInfo = data.reassignRule?.takeIf { !it.title.isNullOrEmpty() }

        llRuleEntrance.setOnClickListener(this)

        NetImageView.loadImage(imgIcon, data.pageIcon, R.drawable.hh_main_ic_order_cancel_confirm_top_image)
        txtTitle.text = data.reassignTitle
        txtSubTitle.text = StringUtils.Formatter.highlight(data.retentionMsg ?: "", AppConfigHolder.getInstance().highlightColor)

        llContainerExplain.removeAllViews()
        // Each message becomes a highlighted text row with a _10_dp top margin. For a null or
        // empty list nothing is added, explainMsg is null, and the block below hides the
        // container.
        data.reassignExplainMsg?.forEachIndexed { index, s ->
            llContainerExplain.visibility = View.VISIBLE
            mLayoutInflater.inflate(R.layout.hh_main_layout_cancel_confirm_txt, null).apply {
                findViewById<TextView>(R.id.tv_explain_msg_item).text = StringUtils.Formatter.highlight(s, AppConfigHolder.getInstance().highlightColor)
                val param = LinearLayout.LayoutParams(-2, -2)
                param.setMargins(0, ResourceUtils.getDimenPx(R.dimen._10_dp), 0, 0)
                layoutParams = param
            }.also { llContainerExplain.addView(it) }
        }
        if (explainMsg == null) {
            llContainerExplain.visibility = View.GONE
        }

        // The link is stored even when the rule entry ends up hidden; onClick reads it back from
        // the tag.
        llRuleEntrance.tag = data.reassignRule?.link
        if (ruleInfo != null) {
            llRuleEntrance.visibility = View.VISIBLE
            NetImageView.loadImage(imgRuleIcon, ruleInfo.icon, R.drawable.hh_main_ic_cancel_order_warn)
            txtRuleTitle.text = ruleInfo.title
        } else {
            llRuleEntrance.visibility = View.GONE
        }
    }

    /**
     * Finishes the host activity when it is a CancelConfirmActivity, and otherwise closes this
     * fragment through FragmentNavigator.
     */
    fun finish() {
        if (activity is CancelConfirmActivity) {
            activity?.finish()
        } else {
            FragmentNavigator.getInstance().closeFragment(this)
        }
    }

    fun closeLoadingDialog() {
        LoadingManager.getInstance().hideLoading(activity)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction("action_order_canceled_by_driver")
        filter.addAction("action_order_cancel_by_passenger")
        filter.addAction("action_show_order_safety_tips")
        filter.addAction("action_destination_modified_by_passenger")
        filter.addAction("action_request_modify_destination")
        filter.addAction("action_serial_view_show")
        filter.addAction("action_departure_modified_by_passenger")
        BroadcastUtils.register(mReceiver, filter)
    }

    private fun unRegisterReceiver() {
        BroadcastUtils.unregister(mReceiver)
    }

    override fun onClick(view: View?) {
        // Only the rule entry reacts. A null or non-String tag skips opening a URL, but the click
        // is still tracked.
        if (view != null && view.id == R.id.ll_cancel_rule) {
            (view.tag as? String)?.apply {
                AppRouter.getInstance().openUrl(view.context, this, RouteOptions.Options.Builder().setMode(1).build())
            }
            TrackUtils.trackRuleClick()
        }
    }

    companion object {
        /**
         * Sets no arguments, so unless arguments are added before the view is created, initData
         * finds no data and closes the screen.
         */
        @JvmStatic
        fun newInstance() : CancelConfirmFragment = CancelConfirmFragment()
    }

}
