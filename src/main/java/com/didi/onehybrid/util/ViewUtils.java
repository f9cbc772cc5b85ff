package com.didi.onehybrid.util;

import android.view.View;

/** View helpers of the web engine. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Whether the view is attached to a window, i.e. still shown by a page. */
    public static boolean isAttached(View view) {
        return view != null && view.isAttachedToWindow();
    }
}
