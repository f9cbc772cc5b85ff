/*
 * Binds a Glide request builder to an ImageView, and invoking the object as a function starts
 * loading the image into that view.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader

class DisplayIntoViewAction17(
        private val builder: RequestBuilder<*>,
        private val errorHolder: Int,
        private val placeHolder: Int,
        private val callback: ImageLoader.DisplayCallback?,
        private val useFadeAnim: Boolean,
        private val shape: ImageLoader.Shape?,
        private val view: ImageView) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        intoView()
    }

    /**
     * Glide's into(ImageView) must run on the main thread and supersedes any request the view
     * already had.
     */
    fun intoView() {
        builder.into(view)
    }
}
