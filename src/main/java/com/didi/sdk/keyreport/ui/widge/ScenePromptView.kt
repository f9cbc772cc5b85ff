/*
 * Shows either a loading area or an error area, both taken from one inflated layout. Callers
 * supply loading content with setLoadingView, switch states with showLoadingView and
 * showErrorView, and receive retry taps through setRetryClickListener.
 */
package com.didi.sdk.keyreport.ui.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.didi.sdk.keyreport.R

class ScenePromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val loadingContainer: ViewGroup
    private val errorContainer: View
    private val errorTitleView: View
    private val errorSummaryView: View
    private val errorRetryBtn: View

    /**
     * Inflation must come first, since the findViewById lookups below only find children the
     * layout has just added.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_scene_prompt_view, this)
        loadingContainer = findViewById(R.id.scene_prompt_loading_view)
        errorContainer = findViewById(R.id.scene_prompt_error_view)
        errorTitleView = findViewById(R.id.scene_prompt_error_title_view)
        errorSummaryView = findViewById(R.id.scene_prompt_error_summary_view)
        errorRetryBtn = findViewById(R.id.scene_prompt_error_retry_btn)
    }

    /**
     * Old content is always cleared, but a view that already has a parent is not added, leaving
     * the container empty.
     */
    fun setLoadingView(loadingView: View) {
        loadingContainer.removeAllViews()
        val parent = loadingView.parent
        if (parent == null) {
            loadingContainer.addView(loadingView)
        }
    }

    /**
     * The summary shows only when showRetrySummary is true; showLoadingView never resets it.
     */
    fun showErrorView(showRetrySummary: Boolean = false) {
        loadingContainer.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        if (showRetrySummary) {
            errorSummaryView.visibility = View.VISIBLE
        } else {
            errorSummaryView.visibility = View.GONE
        }
    }

    fun showLoadingView() {
        loadingContainer.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
    }

    fun setRetryClickListener(clickListener: OnClickListener) {
        errorRetryBtn.setOnClickListener(clickListener)
    }
}
