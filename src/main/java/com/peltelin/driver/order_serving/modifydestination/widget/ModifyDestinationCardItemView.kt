/*
 * Builds one row of a destination-change card by inflating a fixed layout into this LinearLayout,
 * then binding a title text, an icon and a content text. The icon-and-content row appears only for
 * non-empty content. After construction, the view offers a lazy lookup of its descendants by id,
 * cached in a map until it is cleared.
 */
package com.peltelin.driver.order_serving.modifydestination.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

class ModifyDestinationCardItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    title: String?, content: String?, @DrawableRes dataSrcID: Int
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val titleTv: KfTextView
    private val containerLl: LinearLayout
    private val contentTv: KfTextView
    private val iconIv: NetImageView

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.hh_layout_order_update_destination_item_view, this, true)
        titleTv = findViewById(R.id.modify_destination_card_item_title_tv)
        containerLl = findViewById(R.id.modify_destination_card_item_content_layout)
        contentTv = findViewById(R.id.modify_destination_card_item_content_tv)
        iconIv = findViewById(R.id.modify_destination_card_item_icon_iv)

        ResourceUtils.setText(titleTv, title)
        // The content row (icon and text) is only shown when there is content
        if (!StringUtils.isEmpty(content)) {
            iconIv.setImageResource(dataSrcID)
            contentTv.text = StringUtils.format(content, AppConfigHolder.get().orderConfig)
            containerLl.visibility = VISIBLE
        } else {
            containerLl.visibility = GONE
        }
    }

    /**
     * This property is initialized after the init block runs, so nothing in init may call
     * getCachedView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view, or looks the id up under this view and stores the result. A missing
     * id is never cached, so each call for that id repeats the lookup and returns null.
     */
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = this.findViewById(viewId)
            if (view == null) {
                return null
            }
            viewCache[viewId] = view
        }

        return view
    }

    /**
     * Call this when child views are replaced, or getCachedView keeps returning the old instances.
     */
    fun clearCachedViews() {
        viewCache.clear()
    }
}
