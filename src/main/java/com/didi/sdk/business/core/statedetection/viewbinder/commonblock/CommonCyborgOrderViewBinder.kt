/*
 * Fills a card with an icon, a title and a nested list of the entry's orders, and records a show
 * event for each bind with a non-empty order list. onCreateViewHolder inflates the card;
 * onBindViewHolder fills it and points the inner RecyclerView at one MultiTypeAdapter owned by the
 * binder. That adapter and its list serve every holder this binder binds, so each bind replaces
 * the orders shown before. Tapping the card records a click and opens the order selector.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.Data
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectStatistics
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonCyborgOrderViewBinder(
    private val mContext: Context
) : ItemViewBinder<Data, CommonCyborgOrderViewBinder.ViewHolder>() {
    /**
     * One adapter for the binder, not one per holder; each bind registers SelectorOrderViewBinder
     * on it again and attaches it to that holder's inner list.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Backing list given to the adapter, cleared and refilled on every bind.
     */
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding =
            HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Data) {
        val list: List<StateDetectSelectorOrderListResponse.SelectorOrder>? = item.orders
        // A null or empty order list leaves the card untouched and records no show event, so a
        // recycled holder keeps what it showed before.
        if (list.isNullOrEmpty()) {
            return
        }
        StateDetectStatistics.trackCyborgOrderShow()
        multiTypeAdapter.register(
            StateDetectSelectorOrderListResponse.SelectorOrder::class.java,
            SelectorOrderViewBinder(context = mContext)
        )
        with(holder.binding) {
            ivHeadIcon.loadImage(item.iconUrl)
            tvTitle.text = item.title
            cardView.setOnClickListener {
                StateDetectStatistics.trackCyborgOrderClick()
                // The safe cast passes null when the context is not an Activity.
                OrderSelectorApi.getInstance().showOrderSelector(mContext as? Activity)
            }
            rvOrders.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                isFocusableInTouchMode = false
                adapter = multiTypeAdapter
            }
            // every entry except the last one shows a divider
            list.forEachIndexed { index, order ->
                order.setShowDivider(index != list.lastIndex)
            }
            // Clearing first keeps orders from an earlier bind out; with three orders, the list
            // ends holding exactly those three.
            items.clear()
            items.addAll(list)
            multiTypeAdapter.setItems(items)
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(
        val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
