/*
 * Read-only wrapper around a Rect; the reference is stored, not copied, so later changes to it
 * show through getRect.
 */
package com.didi.map.sdk.fullscreen.model;

import android.graphics.Rect;

public class RectInfo {
    private Rect rect;

    public RectInfo(Rect rect) {
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }
}
