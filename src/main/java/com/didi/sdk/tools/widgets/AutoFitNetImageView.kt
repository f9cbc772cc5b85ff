package com.didi.sdk.tools.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.ImageView
import com.didi.sdk.tools.imageloader.ImageLoader

/** An ImageView whose width follows its picture's aspect ratio at the height it is given. */
open class AutoFitNetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        val h = MeasureSpec.getSize(heightMeasureSpec)
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            val w = h * d.intrinsicWidth / d.intrinsicHeight
            val maxW = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) w else minOf(w, maxW), h)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /** Shows the placeholder uri, then the picture at url. */
    fun setImageUrl(url: String?, placeholderUri: String?) {
        placeholderUri?.let { setImageURI(Uri.parse(it)) }
        if (!url.isNullOrEmpty()) ImageLoader.load(null, this, url, 0, 0, null)
    }
}
