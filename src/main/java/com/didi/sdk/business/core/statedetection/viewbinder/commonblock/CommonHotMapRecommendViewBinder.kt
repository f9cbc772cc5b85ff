/*
 * Fills a card with an icon, a title and a nested list of recommendation items, and records a show
 * event for each bind with a non-empty item list. The inner list uses one MultiTypeAdapter owned
 * by the binder, fed from a list that each bind clears and refills. Each RecommendItemViewBinder
 * registered here passes its (NavInfo?, Int) pair unchanged to the constructor's callback, so the
 * caller handles taps on items. Tapping the card itself records a click and opens the hot map.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracker.StateDetectStatistics
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding =
            HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendData) {
        val list: List<RecommendItem>? = item.items
        // Null or empty items return before tracking or any view update, so a recycled holder
        // keeps its earlier content.
        if (list.isNullOrEmpty()) {
            return
        }
        StateDetectStatistics.trackRecommendShow()
        // Registered again on every bind; the lambda only relays its two arguments to callback.
        multiTypeAdapter.register(
            RecommendItem::class.java,
            RecommendItemViewBinder(
                context = mContext,
                callback = { mapInfo, type ->
                    callback.invoke(mapInfo, type)
                }
            )
        )
        with(holder.binding) {
            ivHeadIcon.loadImage(item.iconUrl)
            tvTitle.text = item.title
            cardView.setOnClickListener {
                StateDetectStatistics.trackRecommendClick()
                HotMapApi.getInstance().openHotMap(mContext)
            }
            rvRecommendItems.apply {
                layoutManager = KfLinearLayoutManager(mContext)
                isFocusableInTouchMode = false
                adapter = multiTypeAdapter
            }
            // Cleared before the divider pass. That pass sets the flag on the response objects
            // themselves: with two items, index 0 gets a divider and index 1 does not. Those same
            // objects are added next.
            items.clear()
            // every entry except the last one shows a divider
            list.forEachIndexed { index, recommendItem ->
                recommendItem.setShowDivider(index != list.lastIndex)
            }
            items.addAll(list)
            // Since the adapter and list are shared, this replaces what every holder bound by this
            // binder shows.
            multiTypeAdapter.setItems(items)
            multiTypeAdapter.notifyDataSetChanged()
        }
    }

    class ViewHolder(
        val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
