package com.didi.map.alpha.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Turns a drawable resource into a Bitmap for a map marker. */
public class BitmapFormater {
    private final int type;
    private int resourceId;

    public BitmapFormater(int type) {
        this.type = type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The resource's bitmap; a drawable that is no bitmap is drawn at its own size. Null without one. */
    public Bitmap getBitmap(Context context) {
        if (context == null || resourceId == 0) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        if (bitmap != null) return bitmap;
        Drawable drawable = context.getResources().getDrawable(resourceId, null);
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
