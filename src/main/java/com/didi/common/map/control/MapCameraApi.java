/*
 * Camera controls over MapBase: int zoom limits, a LatLng center, a double bearing, a float tilt
 * and an animated move to a CameraPosition, each able to throw MapNotExistApiException.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapCameraApi extends MapBase {

    void setMaxZoomLevel(int level) throws MapNotExistApiException;

    void setMinZoomLevel(int level) throws MapNotExistApiException;

    void setCenter(LatLng center) throws MapNotExistApiException;

    void setBearing(double bearing) throws MapNotExistApiException;

    void setTilt(float tilt) throws MapNotExistApiException;

    void animateTo(CameraPosition position) throws MapNotExistApiException;

}
