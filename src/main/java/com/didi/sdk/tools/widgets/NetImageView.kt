package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView that also shows pictures from an address. */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    /** Loads the picture at [url]; the callback hears of success or failure (an empty address fails). */
    fun loadImage(url: String?, callback: ImageLoader.DisplayCallback? = null) {
        if (url.isNullOrEmpty()) {
            callback?.onLoadFail()
            return
        }
        ImageLoader.load(this, url, callback)
    }
}
