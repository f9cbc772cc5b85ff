package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import me.drakeet.multitype.ItemViewBinder

/**
 * One recommended place of the heat-map card; a tap hands the place's navigation target and type
 * to [callback].
 */
class RecommendItemViewBinder(
    private val context: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<RecommendItem, SelectorOrderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        SelectorOrderViewBinder.ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_row, parent, false))

    override fun onBindViewHolder(holder: SelectorOrderViewBinder.ViewHolder, item: RecommendItem) {
        holder.title.text = item.name
        holder.subtitle.text = item.desc
        holder.divider.visibility = if (item.isShowDivider()) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { callback(item.navInfo, item.type) }
    }
}
