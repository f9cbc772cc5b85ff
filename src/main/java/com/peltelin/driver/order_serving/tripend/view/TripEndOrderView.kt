/*
 * Inflates a layout holding an inner container and fills it with one TripEndOrderCardItemView per
 * order entry, giving each card the page type, travel id and customer link passed to
 * initTripEndOrderView.
 */
package com.peltelin.driver.order_serving.tripend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.util.DensityUtil

class TripEndOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Container found in the inflated layout; cards go here rather than into this view directly.
     */
    private val orderLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_trip_end_order_view, this, true)
        orderLayout = findViewById(R.id.trip_end_order_layout)
    }

    fun initTripEndOrderView(orderList: List<TripEndOrderInfo>?, omegaPageType: String, customerLink: String?, travelId: String?) {
        // A null or empty list clears all cards; a non-empty list appends new cards and leaves any
        // existing ones in place.
        if (orderList.isNullOrEmpty()) {
            orderLayout.removeAllViews()
            return
        }
        orderList.forEach {
            val itemView = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each card gets a 10dp bottom margin, converted to pixels, so stacked cards are
            // spaced apart.
            itemView.setMargins(0, 0, 0, DensityUtil.dp2px(10F))
            val logItem = TripEndOrderCardItemView(it, context)
            logItem.setOmegaParams(omegaPageType, travelId)
            logItem.setCustomerLink(customerLink)
            orderLayout.addView(logItem, itemView)
        }
    }
}
