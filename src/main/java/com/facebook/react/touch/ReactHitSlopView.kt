package com.facebook.react.touch

import android.graphics.Rect

/**
 * Interface to be used in views that define a hit slop for their touch areas.
 */
interface ReactHitSlopView {
    /** It returns the hit slop of the view, or null if none is set. */
    val hitSlopRect: Rect?
}
