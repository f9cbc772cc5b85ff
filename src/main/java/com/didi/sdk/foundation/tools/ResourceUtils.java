package com.didi.sdk.foundation.tools;

import android.content.Context;
import com.didi.sdk.business.api.ContextProviderService;

/** The app's resources, read through the application context. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    private static Context context() { return ContextProviderService.getInstance().getAppContext(); }

    public static int getColor(int resId) { return context().getColor(resId); }

    public static String getString(int resId) { return context().getString(resId); }

    public static int getDimenPixelSize(int resId) { return context().getResources().getDimensionPixelSize(resId); }

    /** Sets the text on the view, when there is a view. */
    public static void setText(android.widget.TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    /** Shows the text, or hides the view when there is none. */
    public static void setTextOrHide(android.widget.TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public static int getDimenPx(int resId) { return getDimenPixelSize(resId); }

    public static int getDimensionPixelSize(int resId) { return getDimenPixelSize(resId); }

    /** Fills the drawable with a gradient from start to end colour, rounding the two top corners. */
    public static android.graphics.drawable.Drawable applyGradient(android.graphics.drawable.GradientDrawable drawable,
            int startColor, int endColor, android.graphics.drawable.GradientDrawable.Orientation orientation,
            float topLeftRadius, float topRightRadius) {
        return ResourceExtKt.applyGradient(drawable, startColor, endColor, orientation, topLeftRadius, topRightRadius);
    }
}
