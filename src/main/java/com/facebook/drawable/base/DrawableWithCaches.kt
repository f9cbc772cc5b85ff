package com.facebook.drawable.base

/**
 * Implemented by drawables that can release memory they hold beyond the drawable state.
 */
interface DrawableWithCaches {
    /**
     * Frees any extra memory held by this Drawable subclass (e.g. Bitmaps, native objects).
     */
    fun dropCaches()
}
