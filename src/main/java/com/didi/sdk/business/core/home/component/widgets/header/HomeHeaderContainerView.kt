package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.KfTextView

/** The home list's header: title and sub-title; a partial bind updates only the keys it is given. */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {
    private val titleView = KfTextView(context).apply { textSize = 18f; setTextColor(context.getColor(R.color.hh_home_text)) }
    private val subTitleView = KfTextView(context).apply { textSize = 13f; setTextColor(context.getColor(R.color.hh_home_text)) }

    init {
        orientation = VERTICAL
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundResource(R.color.hh_home_card_bg)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title.orEmpty()
        subTitleView.text = info.subTitle.orEmpty()
    }

    fun bindPartial(payloads: MutableMap<String, Any?>) {
        if (payloads.containsKey(KEY_TITLE)) titleView.text = payloads[KEY_TITLE]?.toString().orEmpty()
        if (payloads.containsKey(KEY_SUB_TITLE)) subTitleView.text = payloads[KEY_SUB_TITLE]?.toString().orEmpty()
    }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_SUB_TITLE = "sub_title"
    }
}
