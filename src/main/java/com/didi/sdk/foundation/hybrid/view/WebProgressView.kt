package com.didi.sdk.foundation.hybrid.view

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.didi.onehybrid.api.IWebIndicator

/** The load-progress bar over a web page. */
class WebProgressView(context: Context) : ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), IWebIndicator {
    init {
        max = 100
    }

    override fun hide() {
        visibility = View.GONE
    }
}
