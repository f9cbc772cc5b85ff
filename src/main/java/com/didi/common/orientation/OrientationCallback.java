package com.didi.common.orientation;

public interface OrientationCallback {
    /**
     * 传感器角度发生变化
     * @param angle  旋转角度, 单位：度
     */
    void onAngleChanged(float angle, float pitch, float rol);
}
