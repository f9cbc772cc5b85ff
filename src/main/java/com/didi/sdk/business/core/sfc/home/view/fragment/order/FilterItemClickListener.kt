/*
 * Turns each click that SFCFilterLayout passes on into a new GoTopEvent posted on the default
 * EventBus, so subscribers react without holding the layout.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.GoTopEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import org.greenrobot.eventbus.EventBus

/**
 * Filter Item Click Listener.
 */
class FilterItemClickListener : SFCFilterLayout.OnItemClickListener {
    override fun onReceiveClick() {
        EventBus.getDefault().post(GoTopEvent())
    }
}
