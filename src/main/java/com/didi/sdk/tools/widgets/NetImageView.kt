package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that also shows pictures from an address. */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    /** Loads url, cropped to a circle when asked; placeholder and error are drawable ids (0: none). */
    fun load(url: String?, placeholder: Int, error: Int, circle: Boolean, callback: ImageLoader.DisplayCallback?) {
        if (circle) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) = outline.setOval(0, 0, view.width, view.height)
            }
            clipToOutline = true
        }
        ImageLoader.load(null, this, url ?: "", placeholder, error, callback)
    }

    fun setImageUrl(url: String?, placeholder: Int, error: Int, circle: Boolean, callback: ImageLoader.DisplayCallback?) =
        load(url, placeholder, error, circle, callback)

    /** Loads the picture at [url]; the callback hears of success or failure (an empty address fails). */
    fun loadImage(url: String?, callback: ImageLoader.DisplayCallback? = null) = load(url, 0, 0, false, callback)

    fun loadUrl(url: String?) = loadImage(url)

    companion object {
        /** Loads url into view, showing defaultRes while loading and when it fails. */
        @JvmStatic
        fun loadImage(view: NetImageView, url: String?, defaultRes: Int) = view.load(url, defaultRes, defaultRes, false, null)
    }
}
