/*
 * Wraps a Kotlin lambda as a click listener, passing the clicked view through.
 */
package com.sdk.address.report

import android.view.View

private class ClickListenerAdapter(private val callback: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = callback(view)
}
