package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** The filter bar above the SFC order list: one cell per filter; a tap runs the filter's action, then tells the listener. */
class SFCFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    class FilterItem(var title: String, val onClick: () -> Unit)

    interface OnItemClickListener {
        fun onReceiveClick()
    }

    var onItemClickListener: OnItemClickListener? = null

    fun setItems(items: List<FilterItem>) {
        removeAllViews()
        items.forEach { item ->
            addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setOnClickListener {
                    item.onClick()
                    onItemClickListener?.onReceiveClick()
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
