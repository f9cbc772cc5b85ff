package com.sdk.poibase;

import android.app.Activity;

/**
 * 监听当前activity生命周期事件的回调
 */
public interface ActivityEventListener {
    /**
     * activity生命周期回调接口
     * @param lifeCycle 对应activity生命周期的常量值
     * @param requestCode 请求码
     * @param activity 当前activity
     */
    void onActivityEvent(int lifeCycle, int requestCode, Activity activity);
}
