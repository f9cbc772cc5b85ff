/*
 * A vertical, horizontally centred button that inflates its own icon-and-text layout and fills it
 * from XML attributes when built. Subclasses or callers can call setIconAndDesc afterwards to
 * replace both values.
 */
package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

open class HomeV2BottomBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_home_layout_home_v2_bottom_btn, this, true)
        // 子视图垂直排列，水平居中
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Left, right and bottom padding come from the 6dp dimension resource, while the top keeps
        // whatever padding the view already had.
        setPadding(
            ResourceUtils.getDimenPixelSize(R.dimen._6_dp),
            paddingTop,
            ResourceUtils.getDimenPixelSize(R.dimen._6_dp),
            ResourceUtils.getDimenPixelSize(R.dimen._6_dp)
        )

        // With null attrs the typed array holds only defaults, so the icon id reads as 0 and the
        // description as null, which becomes an empty string.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HHHomeBottomBtn)

        //加载icon
        val iconIdx = a.getResourceId(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_icon, 0)
        //加载desc
        val textId = a.getString(R.styleable.HHHomeBottomBtn_HHHomeBottomBtn_desc)

        setIconAndDesc(iconIdx, textId.orEmpty())

        // Recycled only after both values are read, since a recycled array must not be read again.
        a.recycle()
    }

    /**
     * Both child views are looked up by id on every call rather than cached, so this relies on the
     * layout inflated in init.
     */
    fun setIconAndDesc(iconResId: Int, desc: String) {
        val imageView = findViewById<NetImageView>(R.id.home_v2_icon)
        imageView.setImageResource(iconResId)

        val textView = findViewById<KfTextView>(R.id.home_v2_desc)
        textView.text = desc
    }
}
