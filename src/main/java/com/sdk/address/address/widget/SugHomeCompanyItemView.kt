/*
 * A home or company shortcut row that inflates its own layout, reads its icon, title and hint from
 * XML attributes, and shows either a content string or the hint followed by a small edit icon.
 * Taps on the whole row and on the more view go to the one IItemClickListener, and nothing happens
 * while none is set. The hint text and edit drawable are captured once in init, so setContent can
 * switch between content and hint at any later time.
 */
package com.sdk.address.address.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sdk.address.R
import com.sdk.address.util.DensityUtil

class SugHomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    
    private val iconView: ImageView
    private val titleView: TextView
    private val contentView: TextView
    /**
     * Null when the XML attribute is absent, in which case an empty content shows no hint text.
     */
    private val hintStr: String?
    private val editIconDrawable: Drawable?
    private var itemClickListener: IItemClickListener? = null
    
    interface IItemClickListener {
        fun onClickItem()
        fun onClickMore()
    }
    
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_sug_home_company_item_view, this)
        iconView = findViewById(R.id.home_company_item_icon_view)
        titleView = findViewById(R.id.home_company_item_title_view)
        contentView = findViewById(R.id.home_company_item_content_view)
        findViewById<View>(R.id.home_company_item_more_view).setOnClickListener {
            itemClickListener?.onClickMore()
        }
        
        // The typed array is recycled only after all three values are read; reading it after
        // recycle is not allowed.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SugHomeCompanyItemView)
        val iconDrawable = typedArray.getDrawable(R.styleable.SugHomeCompanyItemView_item_icon)
        val nameStr = typedArray.getString(R.styleable.SugHomeCompanyItemView_item_major_name)
        hintStr = typedArray.getString(R.styleable.SugHomeCompanyItemView_item_hint)
        typedArray.recycle()
        
        iconView.setImageDrawable(iconDrawable)
        titleView.text = nameStr
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set here
        // to a 12dp square, otherwise the icon would not show at the intended size.
        editIconDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.poi_one_address_edit_common_address, null)?.also {
                val arrowSize = DensityUtil.dp2px(context, 12f)
                it.setBounds(0, 0, arrowSize, arrowSize)
            }
        // Starts in the hint state until a caller supplies content.
        setContent(null)
        this.setOnClickListener {
            itemClickListener?.onClickItem()
        }
    }
    
    /**
     * TextUtils.isEmpty is true for both null and "", so either one shows the hint and the edit
     * icon.
     */
    fun setContent(contentStr: String?) {
        // Empty content shows the hint with an edit icon
        if (TextUtils.isEmpty(contentStr)) {
            contentView.text = hintStr
            contentView.setCompoundDrawables(null, null, editIconDrawable, null)
        } else {
            contentView.text = contentStr
            contentView.setCompoundDrawables(null, null, null, null)
        }
    }
    
    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setItemClickListener(listener: IItemClickListener) {
        itemClickListener = listener
    }
}
