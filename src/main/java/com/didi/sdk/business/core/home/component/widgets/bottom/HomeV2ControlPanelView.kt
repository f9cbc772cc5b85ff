/*
 * A container that inflates the control-panel layout and forwards assistant info to the
 * listen-assistant card inside it.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView
import com.didi.sdk.business.core.home.model.ListenAssistant

class HomeV2ControlPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var listenAssistantCardView: HomeV2ListenAssistantCardView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_control_n_panel, this, true)
        // A view has no parent during its own constructor, so rootView here resolves to this panel
        // itself.
        listenAssistantCardView = rootView.findViewById(R.id.listen_assistant_card_view)
    }

    /**
     * A null info is passed straight through, and if the card was not found the call does nothing.
     */
    fun setAssistantInfo(info: ListenAssistant.AssistantInfo?) {
        listenAssistantCardView?.setAssistantInfo(info)
    }

}
