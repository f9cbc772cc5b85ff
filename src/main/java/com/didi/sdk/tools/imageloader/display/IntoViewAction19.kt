/*
 * Holds a built Glide request and its target ImageView; invoking the object later starts that
 * load.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class IntoViewAction19(
    private val builder: RequestBuilder<*>,
    private val errorHolder: Int,
    private val placeHolder: Int,
    private val callback: ImageLoader.DisplayCallback,
    private val useFadeAnim: Boolean,
    private val shape: ImageLoader.Shape,
    private val view: ImageView
) : () -> Unit {

    override fun invoke() {
        intoView()
    }

    /**
     * Main thread only; Glide first cancels any earlier request bound to this view.
     */
    fun intoView() {
        builder.into(view)
    }
}
