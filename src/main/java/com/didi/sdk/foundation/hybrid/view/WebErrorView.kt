package com.didi.sdk.foundation.hybrid.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.didi.onehybrid.business.function.error.IErrorView
import com.peltelin.driver.R

/** The error page shown over a web page whose main document failed to load. */
class WebErrorView(context: Context) : TextView(context), IErrorView {
    private var failedLoad = false

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(context.getColor(R.color.hybrid_error_background))
        setTextColor(context.getColor(R.color.hybrid_error_text))
        visibility = View.GONE
    }

    override fun show(code: Int) {
        failedLoad = true
        text = context.getString(R.string.hybrid_load_failed, code)
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    /** A failed load finishes too: only a load that finishes without an error hides the view. */
    fun onPageFinished() {
        if (failedLoad) failedLoad = false else hide()
    }
}
