package com.didi.sdk.foundation.tools;

import android.graphics.Typeface;

/** The typeface for prices and numbers. */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface getTypeface() { return Typeface.DEFAULT_BOLD; }
}
