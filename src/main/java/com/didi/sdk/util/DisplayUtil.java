package com.didi.sdk.util;

import android.content.Context;

/** Screen unit conversions. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
