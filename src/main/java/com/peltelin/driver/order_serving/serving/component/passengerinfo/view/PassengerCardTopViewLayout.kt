/*
 * Inflates the passenger card top layout into this LinearLayout and looks up a container plus four
 * child views. The container is hidden or shown whenever the voice assistant view reports a
 * visibility change. initPresenter hands the four child views to a presenter. All views are bound
 * in init, so initPresenter is only meaningful after construction.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.free.FlowFreeView
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantCallbacks
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView

/**
 * description: PassengerCardTopView 布局
 */
class PassengerCardTopViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Container whose visibility the voice assistant listener toggles; each lookup in init must
     * match the view type declared in the layout, or the cast fails.
     */
    private lateinit var subsViewLayout: LinearLayout
    private lateinit var serialView: SubPassengerInfoView
    private lateinit var flowFreeView: FlowFreeView
    private lateinit var voiceAssistantView: VoiceAssistantView
    private lateinit var stopoverPointView: ArriveStopoverPointView

    init {
        // attachToRoot is true, so the inflated views become children of this layout; this must
        // run before the findViewById lookups.
        LayoutInflater.from(context).inflate(R.layout.hh_order_serving_passenger_card_top_view, this, true)
        subsViewLayout = findViewById(R.id.passenger_card_top_subs_view_layout)
        serialView = findViewById(R.id.passenger_card_top_serial_view)
        flowFreeView = findViewById(R.id.passenger_card_top_flow_free_view)
        voiceAssistantView = findViewById(R.id.passenger_card_top_voice_assistant_view)
        stopoverPointView = findViewById(R.id.passenger_card_top_arrive_stopover_point_view)
        // Runs only after every lateinit field is assigned, because the callback reads
        // subsViewLayout.
        setListener()
    }

    private fun setListener() {
        // 语音助手回调为 true 时隐藏其他子视图，否则显示
        voiceAssistantView.setVisibilityListener(object : VoiceAssistantCallbacks.VisibilityListener {
            override fun onVisibilityChanged(isGone: Boolean) {
                subsViewLayout.visibility = if (isGone) View.GONE else View.VISIBLE
            }
        })
    }

    fun initPresenter(presenter: PassengerCardTopPresenter?) {
        // A null presenter makes this call a no-op.
        presenter?.setAllPresenterByView(serialView, flowFreeView, voiceAssistantView, stopoverPointView)
    }
}
