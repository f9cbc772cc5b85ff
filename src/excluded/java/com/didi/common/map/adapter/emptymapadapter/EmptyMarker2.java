package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.control.MapCameraApi;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public class EmptyMarker2 implements MapCameraApi{

    /**
     * The id is not stored, so getId() cannot return it.
     */
    public EmptyMarker2(String id) {
    }

    @Override
    public void animateTo(CameraUpdate cameraUpdate) throws MapNotExistApiException {

    }

    @Override
    public void setCenter(LatLng latLng) throws MapNotExistApiException {

    }

    @Override
    public void setColor(int i) throws MapNotExistApiException {

    }

    @Override
    public void setTilt(float f) throws MapNotExistApiException {

    }

    @Override
    public void setBearing(double v) throws MapNotExistApiException {

    }

    @Override
    public void setMinZoomLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public void setMaxZoomLevel(int i) throws MapNotExistApiException {

    }

    @Override
    public String getId() throws MapNotExistApiException {
        // Always empty, whatever id the constructor was given.
        return "";
    }

    @Override
    public int getAlpha() throws MapNotExistApiException {
        // No alpha is tracked, so this reads 0 every time.
        return 0;
    }

    @Override
    public void setVisible(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void remove() throws MapNotExistApiException {

    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        // No state is kept, so this stays false even after setVisible(true).
        return false;
    }

    @Override
    public boolean isClickable() throws MapNotExistApiException {
        return false;
    }

    /**
     * Unlike the other methods, this one declares no checked exception; it always gives null.
     */
    @Override
    public Object getTag( ) {
        return null;
    }
}
