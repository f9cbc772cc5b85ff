package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * The destination confirm card: the address the map points at, the POIs around it to choose from,
 * and the "go here" button (R.id.confirm_guide_destination). The chosen POI is the one to confirm.
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface BottomCardStateListener {
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onScrollOffset(offset: Float)
    }

    private val titleView: TextView
    private val confirmView: TextView
    private val adapter = SearchGuideRecyclerAdapter()
    private var stateListener: BottomCardStateListener? = null
    private var itemClickListener: SearchGuideRecyclerAdapter.OnItemClickListener? = null
    private var confirmAddress: RpcPoi? = null
    private var state = STATE_HIDDEN

    init {
        orientation = VERTICAL
        LayoutInflater.from(this.context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        titleView = findViewById(R.id.search_guide_title)
        confirmView = findViewById(R.id.confirm_guide_destination)
        val list = findViewById<RecyclerView>(R.id.search_guide_list)
        list.layoutManager = LinearLayoutManager(this.context)
        list.adapter = adapter
        adapter.itemClickListener = object : SearchGuideRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(rpcPoi: RpcPoi?) {
                confirmAddress = rpcPoi
                titleView.text = rpcPoi?.base_info?.displayname
                adapter.select(rpcPoi)
                itemClickListener?.onItemClick(rpcPoi)
            }
        }
    }

    /** Shows the address and its POIs; the address itself is chosen first. */
    fun setBottomCardAddress(result: CommonAddressResult?, isDrag: Boolean) {
        confirmAddress = result?.address
        titleView.text = confirmAddress?.base_info?.displayname
        val pois = ArrayList<RpcPoi>()
        result?.address?.let { pois.add(it) }
        result?.recommendPois?.let { pois.addAll(it) }
        adapter.setItems(pois, confirmAddress)
        changeState(if (isDrag) STATE_DRAGGED else STATE_SHOWN)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility != VISIBLE) changeState(STATE_HIDDEN)
    }

    private fun changeState(newState: Int) {
        if (newState == state) return
        val old = state
        state = newState
        stateListener?.onStateChanged(old, newState, height)
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        confirmView.isClickable = clickableAndEnable
        confirmView.isEnabled = clickableAndEnable
    }

    /** The card's height once laid out, the room the map keeps free for it. */
    val guideBestViewCardHeight: Int
        get() = height

    fun setBottomCardStateChangeListener(listener: BottomCardStateListener) {
        stateListener = listener
    }

    fun getConfirmAddress(): RpcPoi? = confirmAddress

    fun setItemClickListener(listener: SearchGuideRecyclerAdapter.OnItemClickListener) {
        itemClickListener = listener
    }

    companion object {
        const val STATE_HIDDEN = 0
        const val STATE_SHOWN = 1
        const val STATE_DRAGGED = 2
    }
}
