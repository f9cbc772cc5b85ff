/*
 * Callback contract: an enabled check, an update signal, and a light-change notification carrying
 * a drive model.
 */
package com.didi.hawiinav.light;

import com.didi.hawiinav.light.core.LightHandler;

public interface TrafficLightListener {

    boolean isEnabled();

    void onUpdate();

    void onLightChanged(int driveModel, LightHandler handler);
}
