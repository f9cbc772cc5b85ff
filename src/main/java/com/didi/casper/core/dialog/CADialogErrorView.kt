/*
 * Half-height retry view for a dialog. It inflates one layout into itself, switches between a
 * loading child and an error child, and passes a click listener on to the close control.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val errorView: View
    private val loadingView: View
    private val closeDialogView: View

    init {
        inflate(context, R.layout.ca_layout_dialog_retry_half, this)
        errorView = findViewById(R.id.error_view)
        loadingView = findViewById(R.id.loading_view)
        closeDialogView = findViewById(R.id.close_dialog_view)
    }


    /**
     * Both toggles use INVISIBLE rather than GONE, so the hidden child keeps its layout space;
     * until either is called, visibility is whatever the layout declares.
     */
    fun showLoading() {
        errorView.visibility = View.INVISIBLE
        loadingView.visibility = View.VISIBLE
    }

    fun showErrView() {
        errorView.visibility = View.VISIBLE
        loadingView.visibility = View.INVISIBLE
    }

    fun setCloseDialogViewClickListener(listener: OnClickListener) {
        closeDialogView.setOnClickListener(listener)
    }
}
