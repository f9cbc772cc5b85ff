package com.didi.map.sdk.sharetrack.listener;

/**
 * 导航算距状态监听器
 */
public interface NaviStatusListener {
    /**
     * 开始
     */
    void onStart();

    /**
     * 返回进度
     */
    void onProgress(int distance);
}
