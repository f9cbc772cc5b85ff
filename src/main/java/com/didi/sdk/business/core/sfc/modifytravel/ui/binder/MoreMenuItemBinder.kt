package com.didi.sdk.business.core.sfc.modifytravel.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.chooseorder.model.MoreMenu
import me.drakeet.multitype.ItemViewBinder

/** One cell of the more-operations grid; a tap hands its item to [onClick]. */
class MoreMenuItemBinder(private val onClick: (MoreMenu) -> Unit) :
    ItemViewBinder<MoreMenu, MoreMenuItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_sfc_layout_more_menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, item: MoreMenu) {
        holder.title.text = item.title
        holder.title.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
