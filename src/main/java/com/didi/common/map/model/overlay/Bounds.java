/*
 * Mutable holder for one Rect, which is null until set; setRect returns this so calls can be
 * chained.
 */
package com.didi.common.map.model.overlay;

import android.graphics.Rect;

public class Bounds {

    private Rect rect;

    public Rect getRect() {
        return rect;
    }

    public Bounds setRect(Rect rect) {
        this.rect = rect;
        return this;
    }
}
