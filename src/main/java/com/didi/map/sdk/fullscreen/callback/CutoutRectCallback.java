/*
 * Single-method listener, so a lambda can implement it.
 */
package com.didi.map.sdk.fullscreen.callback;

import android.graphics.Rect;

public interface CutoutRectCallback {
    /**
     * 水滴区域是否变化
     */
    void onRectChanged(Rect rect);

}
