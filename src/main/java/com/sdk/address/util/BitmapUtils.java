package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;

/** Prepares a loaded marker icon for the map: drawn at the screen's density. */
public class BitmapUtils {
    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        if (bitmap != null && context != null) {
            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        }
        return bitmap;
    }
}
