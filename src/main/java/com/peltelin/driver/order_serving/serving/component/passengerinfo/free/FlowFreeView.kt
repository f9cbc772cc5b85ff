/*
 * Shows a tag's icon and text in an inflated row, or hides itself when the tag is incomplete. The
 * constructor inflates the layout into this view and caches the icon and text views, and
 * setFreeCommission then sets visibility and fills both.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.free

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.TagInfo

class FlowFreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val textView: TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.hh_main_order_flow_free_layout, this, true)
        iconView = findViewById(R.id.order_flow_free_iv)
        textView = findViewById(R.id.order_flow_free_tv)
    }

    fun setFreeCommission(freeTagInfo: TagInfo?) {
        // A null tag, or one missing either its icon or its text, collapses the view with GONE so
        // it takes no layout space.
        if (freeTagInfo == null || StringUtils.isEmpty(freeTagInfo.icon) || StringUtils.isEmpty(freeTagInfo.text)){
            visibility = View.GONE
            return
        }
        visibility =  View.VISIBLE

        // The view's context must be an Activity, or the cast throws. The icon is loaded only when
        // that activity is not immersive; otherwise iconView keeps its current image while the
        // text is still updated.
        if (!ImmersiveActivityChecker.isImmersive(context as Activity)){
            Glide.with(context as Activity).load(freeTagInfo.icon).error(R.drawable.hh_main_icon_person_center_default_menu)
                    .placeholder(R.drawable.hh_main_icon_person_center_default_menu).into(iconView)
        }
        textView.text = freeTagInfo.text
    }

}
