package com.didi.sdk.tools.utils;

/** Colour helpers the dialogs call. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour with its alpha replaced by alpha (0..1). */
    public static int getWithAlpha(int color, float alpha) {
        return ColorUtil.getColorWithAlpha(color, alpha);
    }
}
