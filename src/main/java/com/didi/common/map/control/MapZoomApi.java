/*
 * Adds a float setZoomLevel to MapCameraApi; unlike the inherited methods, it declares no
 * exception.
 */
package com.didi.common.map.control;

public interface MapZoomApi extends MapCameraApi {

    void setZoomLevel(float zoomLevel);

}
