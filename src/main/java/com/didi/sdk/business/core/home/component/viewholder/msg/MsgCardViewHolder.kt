package com.didi.sdk.business.core.home.component.viewholder.msg

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.HomeMsgService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType

/** A home message card of [HomeMsgService]: its title, content, and the button that opens the card's page. */
class MsgCardViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        val card = itemData.getData() as HomeMsgService.MsgCard
        itemView.findViewById<TextView>(R.id.msg_card_title).text = card.title
        itemView.findViewById<TextView>(R.id.msg_card_content).text = card.content
        itemView.findViewById<TextView>(R.id.msg_card_button).apply {
            text = card.button
            // The path is an intent URI (PageJumpService).
            setOnClickListener { context.startActivity(Intent.parseUri(card.buttonClickPath, Intent.URI_INTENT_SCHEME)) }
        }
    }

    companion object {
        fun build(root: ViewGroup): MsgCardViewHolder =
            MsgCardViewHolder(LayoutInflater.from(root.context).inflate(R.layout.hh_home_layout_msg_card, root, false))
    }
}
