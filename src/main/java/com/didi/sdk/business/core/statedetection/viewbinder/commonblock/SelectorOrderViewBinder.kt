package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse.SelectorOrder
import me.drakeet.multitype.ItemViewBinder

/** One order row of the order-selector card: title, subtitle and, except on the last row, a divider. */
class SelectorOrderViewBinder(private val context: Context) :
    ItemViewBinder<SelectorOrder, SelectorOrderViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: SelectorOrder) {
        holder.title.text = item.title
        holder.subtitle.text = item.subtitle
        holder.divider.visibility = if (item.isShowDivider()) View.VISIBLE else View.GONE
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.row_title)
        val subtitle: TextView = view.findViewById(R.id.row_subtitle)
        val divider: View = view.findViewById(R.id.row_divider)
    }
}
