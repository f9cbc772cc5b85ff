/*
 * A dialog fragment that intercepts the driver with a notice built from a HookInfoBoom: a title
 * that may count down, a list of privilege items, and one or two buttons depending on the hook
 * type. The companion's show raises a shared flag and hands the dialog to DialogManager, and the
 * flag is lowered when the dialog closes or its view is destroyed. Outside code reads that flag
 * and registers a listener through bizController, and the listener then receives numeric button
 * codes. onCreateView builds the view config, then the click handlers, then the content, in that
 * order.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.core.carstatus.OrderBoomTracker
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController.OnDialogListener
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomInterceptDialogBinding
import com.didi.sdk.business.core.carstatus.intercept.privilege.PrivilegeViewBinder
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.button.highlightButton
import com.didi.sdk.business.view.dialog.button.normalButton
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.sdk.tools.widgets.dialog.ConfigDialogFragment
import com.didi.sdk.tools.widgets.dialog.ConfigDialogFragment.DialogConfig.DialogConfigBuilder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 波单弹窗
 */
class OrderBoomInterceptDialog(private val hookInfo: HookInfoBoom) : ConfigDialogFragment() {


    companion object {

        /**
         * Held in the companion, so one listener set here applies to every dialog shown afterwards
         * until it is replaced or set to null.
         */
        @JvmField
        val bizController: IOrderBoomInterceptBizController = object : IOrderBoomInterceptBizController {

            override fun proxyInterceptDialogListener(listener: OnDialogListener?) {
                Companion.listener = listener
            }

            override fun isIntercepted(): Boolean {
                return isIntercepted
            }
        }

        private var listener: OnDialogListener? = null

        /** 标记弹窗是否已经显示 */
        private var isIntercepted = false

        /**
         * The flag is set before the dialog is created, so isIntercepted() already returns true
         * while DialogManager is still handling the show call.
         */
        fun show(activity: FragmentActivity?, hookInfo: HookInfoBoom) {
            isIntercepted = true
            val dialog = OrderBoomInterceptDialog(hookInfo)
            DialogManager.instance().show(activity?.supportFragmentManager, dialog, 0)
        }
    }

    private val multiTypeAdapter = MultiTypeAdapter()
    private var titleCountDownTimer: LocalCountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HhCarstatusOrderBoomInterceptDialogBinding.inflate(inflater)
        initView(binding)
        initListener(binding)
        initData(binding)
        return binding.root
    }

    /**
     * Clearing the flag here also covers dismissals that bypass closeDialog.
     */
    override fun onDestroyView() {
        isIntercepted = false
        super.onDestroyView()
    }

    private fun initView(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        val builder = DialogConfigBuilder()
        builder.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            cancelable = false
            // Because cancelable is set to false just above, this handler returns false. It
            // reports code 1 and closes only when a listener exists and the config is cancelable.
            backListener = {
                if (listener != null && builder.cancelable) {
                    listener?.onButtonClick(1, Bundle())
                    closeDialog()
                    true
                } else
                    false
            }
        }
        config = builder.build()

        binding.hhLeftButton.normalButton()
        binding.hhRightButton.highlightButton()

        binding.hhRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.hhRecyclerView.adapter = multiTypeAdapter
        // Multiplying before dividing keeps the integer result exact, for example a 2400 px screen
        // caps the list at 1200 px.
        binding.hhRecyclerView.maxHeight = ScreenUtil.getScreenHeight() * 1 / 2
        multiTypeAdapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewBinder())
    }

    private fun initListener(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // The close button always reports code 1. With no listener set, it only closes the dialog.
        binding.hhCloseButton.setOnClickListener {
            listener?.onButtonClick(1, Bundle())
            closeDialog()
        }
        // With a listener, the left button reports code 2. Without one, it calls changeOnlineState
        // with a state created from the current online state.
        binding.hhLeftButton.setOnClickListener {
            if (listener != null) {
                listener?.onButtonClick(2, Bundle())
            } else {
                val onlineState = CarStatusServices.instance().onlineState
                CarStatusServices.instance().changeOnlineState(OnlineStateBusinessServiceProvider.OnlineState.create(onlineState))
            }
            closeDialog()

            // Tracking runs after closeDialog and sends the button's visible text together with
            // the hook type.
            OrderBoomTracker.trackClick(hookInfo.type, binding.hhLeftButton.text.toString())
        }
        binding.hhRightButton.setOnClickListener {
            // Type 3 is the single-button layout set in initData. It reports code 4, asks HomeApi
            // to handle the order, refreshes home only on success, and changes the online state
            // whether or not a listener exists. Other types report code 3.
            if (hookInfo.type == 3) {
                listener?.onButtonClick(4, Bundle())
                HomeApi.instance().dealWithBoom(hookInfo.orderId) { success ->
                    if (success) { HomeApi.instance().refresh() }
                }
                val onlineState = CarStatusServices.instance().onlineState
                CarStatusServices.instance().changeOnlineState(OnlineStateBusinessServiceProvider.OnlineState.create(onlineState))
            } else {
                listener?.onButtonClick(3, Bundle())
            }
            closeDialog()
            OrderBoomTracker.trackClick(hookInfo.type, binding.hhRightButton.text.toString())
        }
    }

    private fun initData(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        renderTitle(binding)

        // Copying into a fresh list means a null privileges field simply shows an empty list.
        val privileges = mutableListOf<HookInfoBoom.PrivilegeInfo>()
        hookInfo.privileges?.let {
            for (info in it) {
                privileges.add(info)
            }
        }
        multiTypeAdapter.items = privileges
        multiTypeAdapter.notifyDataSetChanged()

        // For type 3 only the right button is shown, labelled with singleButtonText. Other types
        // show both buttons with their own texts.
        if (hookInfo.type == 3) {
            binding.hhLeftButton.visibility = View.GONE
            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.singleButtonText
        } else {
            binding.hhLeftButton.visibility = View.VISIBLE
            binding.hhLeftButton.text = hookInfo.leftButtonText

            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.rightButtonText
        }

        OrderBoomTracker.trackShow(hookInfo.type)
    }

    private fun renderTitle(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // Cancelling any earlier timer first keeps a repeated render from leaving two timers
        // writing to the title.
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        val title = hookInfo.title ?: ""
        val countdown = hookInfo.countdown

        // The countdown runs only for a positive countdown and a title containing %s. Otherwise
        // the title is shown as is, and a null title becomes empty.
        if (countdown != null && countdown > 0 && title.contains("%s")) {

            fun getShowText(millionsUntilFinish: Long): CharSequence {
                return String.format(title, TimeUtil.formatTime(millionsUntilFinish))
            }

            // Countdown is in seconds, for example 30 becomes 30000 ms. The timer ticks every 1000
            // ms, and each tick formats the remaining time into the %s.
            val startMillions = countdown * 1000
            binding.hhTitle.text = getShowText(startMillions)
            titleCountDownTimer = object : LocalCountDownTimer(startMillions, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.hhTitle.text = getShowText(millisUntilFinished)
                }

                // Sending the zero tick through onTick makes the last title update use the same
                // formatting.
                override fun onZeroTimeTick(millisUntilFinished: Long) {
                    onTick(millisUntilFinished)
                }

                override fun onFinish() {
                    titleCountDownTimer = null
                }
            }
            titleCountDownTimer?.start()
        } else {
            binding.hhTitle.text = title
        }
    }

    /**
     * Clears the shared flag and stops the title timer before dismissing, so no tick updates the
     * title after close.
     */
    private fun closeDialog() {
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        dismiss()
    }
}
