package com.didi.sdk.foundation.tools

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.DimenRes
import com.didi.sdk.business.api.ActivityHelper

/** The dimension in pixels, read from the app's resources. */
fun getDimension(@DimenRes id: Int): Float = ActivityHelper.getInstance().appContext.resources.getDimension(id)

/** Fills the drawable with a gradient from start to end, rounding the two top corners. */
fun GradientDrawable.applyGradient(
    startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
    topLeftRadius: Float, topRightRadius: Float,
): Drawable {
    this.orientation = orientation
    colors = intArrayOf(startColor, endColor)
    cornerRadii = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0f, 0f, 0f, 0f)
    return this
}
