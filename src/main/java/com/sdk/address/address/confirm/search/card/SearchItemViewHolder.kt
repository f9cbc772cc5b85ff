/*
 * Binds one PoiAddress into a search guide card row, showing the display name, an optional
 * recommendation tag styled from the tag's own colors and border, and a selected or unselected
 * look. After binding, a posted task limits the name's width once the row has been laid out, so
 * the name and the tag fit side by side. Margin and click handling are set through separate calls.
 * When the address or its poi is null, setItem leaves the views as the previous binding left them.
 */
package com.sdk.address.address.confirm.search.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.util.DensityUtils
import com.sdk.address.util.setColor
import com.sdk.address.util.setStrokeColor
import com.sdk.address.util.setTColor

/**
 * The row is inflated without attaching it to the parent, because RecyclerView adds it to the list
 * itself.
 */
class SearchItemViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.search_guidecard_address_item, parent, false)
) {
    private val nameTv: TextView = itemView.findViewById(R.id.search_item_name)
    private val labelTv: TextView = itemView.findViewById(R.id.search_item_label)
    private val itemLayout: LinearLayout = itemView.findViewById(R.id.search_item_layout)

    fun setItem(poiAddress: PoiAddress?) {
        if (poiAddress != null) {


            poiAddress?.poi?.let { poi ->
                nameTv.text = poi.base_info.displayname

                if (poi?.extend_info?.recTag != null) {
                    labelTv.visibility = View.VISIBLE
                    labelTv.text = poi.extend_info.recTag.name

                    labelTv.setTColor(poi.extend_info.recTag.contentColor)
                    // This cast needs the label's layout background to be a GradientDrawable, or
                    // it throws at bind time.
                    val gradientDrawable = labelTv.background as GradientDrawable
                    gradientDrawable.setColor(poi.extend_info.recTag.backgroundColor)
                    // The border width is truncated to whole pixels, so 1.8 becomes 1.
                    gradientDrawable.setStrokeColor(
                        poi.extend_info.recTag.borderWidth.toInt(),
                        poi.extend_info.recTag.borderColor
                    )
                    labelTv.background = gradientDrawable

                } else {
                    // Hiding the label also clears a tag left over from an earlier bind of this
                    // recycled row.
                    labelTv.visibility = View.GONE
                }

                if (poiAddress.isSelected) {
                    itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
                    nameTv.setTextColor(Color.parseColor("#1586F0"))
                } else {
                    itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
                    nameTv.setTextColor(Color.parseColor("#000D33"))
                }

                //设置最大宽度
                nameTv.post(object : Runnable {
                    override fun run() {
                        // The task runs after layout, so the width is measured by then. For
                        // example, a 300px row with a 60px tag and 34dp (102px at 3x density)
                        // gives a maximum name width of 138px.
                        val totalWidth: Int = itemLayout.width
                        val otherViewWidth: Int = DensityUtils.dp2px(itemView.context, 34f)
                        if(poi?.extend_info?.recTag!=null && labelTv.visibility == View.VISIBLE){
                            try {
                                val tagTextWidth: Int =
                                    labelTv.paint.measureText(poi?.extend_info?.recTag?.name).toInt()
                                nameTv.maxWidth = totalWidth - tagTextWidth - otherViewWidth
                            }catch (e:Exception){

                            }
                        }
                    }
                })
            }
        }
    }

    fun setMarginBottom(marginBottom:Float){
        val params = itemLayout.layoutParams as LinearLayout.LayoutParams
        // The params are changed in place, and the margin is truncated to whole pixels.
        params.bottomMargin = marginBottom.toInt()
    }

    fun setOnItemClickListener(listener: View.OnClickListener?) {
        itemLayout.setOnClickListener(listener)
    }
}
