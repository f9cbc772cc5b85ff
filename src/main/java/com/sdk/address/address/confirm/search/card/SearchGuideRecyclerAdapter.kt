package com.sdk.address.address.confirm.search.card

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.poibase.model.RpcPoi

/** The POI rows of the destination card; a tap chooses that row. */
class SearchGuideRecyclerAdapter : RecyclerView.Adapter<SearchItemViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(rpcPoi: RpcPoi?)
    }

    private val items = ArrayList<PoiAddress>()
    var itemClickListener: OnItemClickListener? = null

    fun setItems(pois: List<RpcPoi>, selected: RpcPoi?) {
        items.clear()
        pois.forEach { items.add(PoiAddress(it, it === selected)) }
        notifyDataSetChanged()
    }

    fun select(poi: RpcPoi?) {
        items.forEach { it.isSelected = it.poi === poi }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchItemViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val item = items[position]
        holder.setItem(item)
        holder.setOnItemClickListener { itemClickListener?.onItemClick(item.poi) }
    }
}
