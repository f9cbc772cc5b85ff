/*
 * A bottom button that reuses the parent layout, swaps its icon depending on whether the app is in
 * fun-order mode, and opens the order selector for the current activity on click. Show and click
 * events are sent to HomeBottomTracker.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeBottomTracker
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ClickUtils

class HomeV2CyborgBtnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HomeV2BottomBtn(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        // Registers this view as its own listener, so a later setOnClickListener call from outside
        // would replace this click handling.
        super.setOnClickListener(this)
        // A show event is tracked each time the view is constructed.
        HomeBottomTracker.trackShow()
        val appInfoService = AppInfoService.getInstance()
        // This runs after the parent init, so it overrides any icon or text set in XML; both
        // branches use the same text and differ only in the drawable.
        if (appInfoService.isFunOrder()) {
            setIconAndDesc(
                R.drawable.hh_home_ic_fun_order_cyborg,
                ResourceUtils.getString(R.string.hh_home_cyborg_btn_text)
            )
        } else {
            setIconAndDesc(R.drawable.hh_home_ic_cyborg, ResourceUtils.getString(R.string.hh_home_cyborg_btn_text))
        }
    }

    override fun onClick(v: View?) {
        // Rapid repeat clicks return early, so neither the selector is shown nor a click tracked.
        if (ClickUtils.isFastClick()) return
        OrderSelectorApi.getInstance()
            .show(BaseRawActivity.getCurrentActivity())
        HomeBottomTracker.trackClick()
    }
}
