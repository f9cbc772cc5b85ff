/*
 * A bottom container wrapping one guide confirm card, inflated from a layout resource, that relays
 * the card's state changes, scroll offsets, confirm-button clicks and item clicks to one optional
 * listener. The bridge listeners are installed once in init and read the listener field on every
 * event, so a listener set later still gets events, and events are dropped while none is set.
 * setBottomCardAddress shows the container and card, pushes the address and re-enables the confirm
 * button. clearCardView hides only the card and leaves this container as it is.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.address.address.confirm.search.card.SearchGuideRecyclerAdapter
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

/**
 * 终点页的底部布局，包含目的地确认引导卡片
 */
class SearchBottomLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**引导的目的地确认卡片*/
    private val bottomGuideConfirmCard: SearchConfirmBottomGuideLayout

    /** [OnDestinationBottomLayoutListener] */
    private var listener: OnDestinationBottomLayoutListener? = null

    /**
     * 终点页的poiSelectParam
     */
    private var poiSelectParam: PoiSelectParam<*, *>? = null

    interface OnDestinationBottomLayoutListener {
        /**
         * 底部卡片的状态变化时，[.bottomGuideConfirmCard]
         *
         * @param oldState   变化前的状态
         * @param newState   变化后的状态
         * @param cardHeight 卡片高度
         */
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)

        /**
         * 底部卡片滑动过程中
         *
         * @param offset 滑动过程中的偏移量
         */
        fun onScrollOffset(offset: Float)

        /**
         * 卡片中的去这里按钮点击事件
         *
         * @param poi 卡片当前确认的地址
         */
        fun onGuideConfirmClick(poi: RpcPoi?)

        /**
         * 卡片中的部分item点击事件
         *
         * @param poi 被点击的地址
         */
        fun onGuideItemClick(poi: RpcPoi?)
    }

    /**
     * 设置选点参数
     *
     * @param poiSelectParam
     */
    fun setPoiSelectParam(poiSelectParam: PoiSelectParam<*, *>?) {
        this.poiSelectParam = poiSelectParam
    }

    /**
     * 显示底部卡片并更新其地址
     *
     * @param isDrag
     * @param commonAddressResult
     */
    fun setBottomCardAddress(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        // The container is made visible as well as the card, because the container may be hidden
        // while clearCardView only ever hides the card.
        visibility = VISIBLE
        bottomGuideConfirmCard.visibility = VISIBLE
        bottomGuideConfirmCard.setBottomCardAddress(commonAddressResult, isDrag)
        // Showing a new address always re-enables the confirm button, whatever an earlier call to
        // setConfirmButtonClickableAndEnable left it as.
        setConfirmButtonClickableAndEnable(true)
    }

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        bottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    /**
     * 隐藏底部确认卡片
     */
    fun clearCardView() {
        bottomGuideConfirmCard.visibility = GONE
    }

    /**
     * 设置底部卡片上的状态监听
     *
     * @param listener listener
     */
    fun setOnDestinationBottomLayoutListener(listener: OnDestinationBottomLayoutListener?) {
        this.listener = listener
    }

    /**
     * 获取底部确认卡片的高度
     */
    fun getConfirmCardHeight(): Int {
        // Computed from the card's laid-out bounds, so it is 0 until the card has been laid out;
        // for example, top 1200 and bottom 1800 give 600.
        return bottomGuideConfirmCard.bottom - bottomGuideConfirmCard.top
    }

    val guideBestViewCardHeight: Int
        get() = bottomGuideConfirmCard.guideBestViewCardHeight

    /**
     * 构造器
     *
     * @param context  Context
     * @param attrs    AttributeSet
     */
    init {
        // Passing this as the root attaches the inflated children to this LinearLayout, which lets
        // findViewById on the next line find the card.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        bottomGuideConfirmCard = findViewById(R.id.search_guide_confirm_layout)
        bottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.BottomCardStateListener {
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                if (listener != null) {
                    listener!!.onStateChanged(oldState, newState, cardHeight)
                }
            }

            override fun onScrollOffset(offset: Float) {
                if (listener != null) {
                    listener!!.onScrollOffset(offset)
                }
            }
        })
        // The confirm click reports the card's confirm address at click time, not necessarily the
        // one last passed to setBottomCardAddress.
        bottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)
            .setOnClickListener(OnClickListener {
                if (listener != null) {
                    listener!!.onGuideConfirmClick(bottomGuideConfirmCard.getConfirmAddress())
                }
            })
        // Item taps pass the tapped RpcPoi through unchanged, which may be null.
        bottomGuideConfirmCard.setItemClickListener(object : SearchGuideRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(rpcPoi: RpcPoi?) {
                if (listener != null) {
                    listener!!.onGuideItemClick(rpcPoi)
                }
            }
        })
    }
}
