package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_HEADER
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_NORMAL
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_PLATFORM_RULES
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_REWARD_LIST_HEADER
import com.didi.sdk.business.core.home.component.viewholder.header.HeaderViewHolder
import com.didi.sdk.business.core.home.component.viewholder.msg.MsgCardViewHolder
import com.didi.sdk.business.core.home.component.viewholder.protocol.PlatformRulesViewHolder
import com.didi.sdk.business.core.home.component.viewholder.reward.HomeRewardListHeaderViewHolder

/** The home list: each row's type picks its view holder; a map payload rebinds a row partly. */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {
    private var items: List<HomeItemViewType.ItemData> = emptyList()

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        open fun bindPartial(payloads: MutableMap<String, Any?>) {}
    }

    /** One row: its type and the model its holder binds. */
    class Item(private val type: Int, private val data: Any?) : HomeItemViewType.ItemData {
        override fun getData(): Any? = data
        override fun getType(): Int = type
    }

    fun setItems(newItems: List<HomeItemViewType.ItemData>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder.build(parent)
        TYPE_PLATFORM_RULES -> PlatformRulesViewHolder.build(parent)
        TYPE_REWARD_LIST_HEADER -> HomeRewardListHeaderViewHolder.build(LayoutInflater.from(parent.context), parent)
        TYPE_MSG_CARD_NORMAL -> MsgCardViewHolder.build(parent)
        else -> throw IllegalArgumentException("Unknown home row type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) = holder.bind(items[position], position)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial != null) holder.bindPartial(partial) else holder.bind(items[position], position)
    }
}
