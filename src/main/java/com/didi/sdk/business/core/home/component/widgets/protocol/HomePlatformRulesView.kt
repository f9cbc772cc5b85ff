package com.didi.sdk.business.core.home.component.widgets.protocol

import android.content.Context
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.KfTextView

/** The platform-rules line of the home list; a tap opens the rules page when there is one. */
class HomePlatformRulesView(context: Context) : KfTextView(context) {
    private var jumpUrl: String? = null

    init {
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        textSize = 12f
        setTextColor(context.getColor(R.color.hh_home_text))
        layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        setOnClickListener { jumpUrl?.let { AppRouter.getInstance().open(context, it) } }
    }

    fun bind(info: HomePageInfo.ServInfo) {
        text = info.text.orEmpty()
        jumpUrl = info.jumpUrl
    }
}
