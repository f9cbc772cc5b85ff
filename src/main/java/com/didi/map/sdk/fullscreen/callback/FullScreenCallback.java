/*
 * Single-method listener taking one boolean; a lambda can implement it.
 */
package com.didi.map.sdk.fullscreen.callback;

public interface FullScreenCallback {
    /**
     * 当前工具类是否支持全屏异形屏
     */
    void onFullScreenChanged(boolean isNotch);

}
