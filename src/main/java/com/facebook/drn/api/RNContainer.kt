package com.facebook.drn.api

import android.app.Activity
import android.content.Context
import org.json.JSONObject

/**
 * A interface that the RN holder should implement. These callbacks should be invoked when hosting activity is at
 * appropriate state.
 */
interface RNContainer {
    /**
     * Invoked when the hosting activity of this page resumes.
     */
    fun onResume(activity: Activity?)

    /**
     * Invoked when the hosting activity of this page pauses.
     */
    fun onPause(activity: Activity?)
    /**
     * Invoked when the hosting activity of this page is destroyed.
     */
    fun onDestroy(activity: Activity?)

    /**
     * Reloads all React Native components.
     *
     * @param reason A [String] to indicate reason of reload.
     */
    fun reload(context: Context, reason: String): Boolean

    /**
     * Shows an error view.
     *
     * @param errorViewDelegate A delegate which contains information what should be displayed in error view.
     */
    fun showErrorView(errorViewDelegate: ErrorViewDelegate)
    /**
     * Returns a JSON object describing the hosted page.
     */
    fun acquirePageInfo(): JSONObject
}
