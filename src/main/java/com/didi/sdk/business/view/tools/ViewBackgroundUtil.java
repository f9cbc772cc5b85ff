package com.didi.sdk.business.view.tools;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Sets a view's background from a drawable, optionally keeping the view's padding. */
public final class ViewBackgroundUtil {
    private ViewBackgroundUtil() {
    }

    /** keepPadding restores the padding the background would replace; level selects the drawable's level. */
    public static void setBackground(View view, int drawableRes, boolean keepPadding, int level) {
        if (view == null) return;
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) drawable.setLevel(level);
        int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        view.setBackground(drawable);
        if (keepPadding) view.setPadding(l, t, r, b);
    }
}
