package com.facebook.drn.api

import android.content.Context
import android.view.View

/**
 * Delegate which will be used by RNContainer to display error views.
 */
interface ErrorViewDelegate {
    /**
     * Returns a View which is used to display error information such as warning messages.
     * [onClick] is the action to run when the view is clicked.
     */
    fun createContentView(context: Context, onClick: () -> Any): View
}
