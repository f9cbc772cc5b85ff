/*
 * Wraps a prepared Glide request and its ImageView as a no-argument function whose call loads the
 * request into that view.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

@Suppress("MemberVisibilityCanBePrivate")
class DisplayIntoViewAction7(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.DisplayCallback?,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView) : () -> Unit {
    override fun invoke() {
        intoView()
    }

    fun intoView() {
        // Must run on the main thread; Glide clears any earlier request on this view first.
        builder.into(view)
    }
}
