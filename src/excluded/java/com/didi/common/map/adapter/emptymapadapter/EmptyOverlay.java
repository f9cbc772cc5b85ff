/*
 * Supplies an OverlayApi that accepts every overlay call and does nothing, standing in for an
 * overlay when no map engine exists. Setters discard their arguments. Getters return fixed
 * results: null for the tag and position, false for the draggable and flat flags, 0 for the layer
 * and an empty string for the id. With no fields, values set earlier never come back; setLayer(3)
 * then getLayer() still gives 0.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.graphics.Bitmap;

import com.didi.common.map.Map;
import com.didi.common.map.control.OverlayApi;
import com.didi.common.map.model.GeoPoint;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerStyle;
import com.didi.common.map.model.ResultListener;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.CameraUpdate;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public class EmptyOverlay implements OverlayApi {

    /**
     * The map type argument is dropped, and the instance carries no state.
     */
    public EmptyOverlay(String mapType) {

    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void setZIndex(int zIndex) throws MapNotExistApiException {

    }

    @Override
    public boolean isDraggable() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setMaxZoom(int maxZoom) throws MapNotExistApiException {

    }

    @Override
    public boolean isFlat() throws MapNotExistApiException {
        return false;
    }

    /**
     * There is nothing to clean up, and the object keeps accepting calls afterward without error.
     */
    @Override
    public void remove() throws MapNotExistApiException {

    }


    @Override
    public void setAlpha(float alpha) throws MapNotExistApiException {

    }

    @Override
    public void setOrder(int order) throws MapNotExistApiException {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    /**
     * Position comes back null, so code converting it to screen coordinates must check for null
     * first.
     */
    @Override
    public GeoPoint getPosition() {
        return null;
    }

    @Override
    public int getLayer() throws MapNotExistApiException {
        return 0;
    }

    @Override
    public void setLayer(int layer) throws MapNotExistApiException {

    }

    @Override
    public void setPath(List<LatLng> path) throws MapNotExistApiException{

    }

    /**
     * Every instance reports the same empty id, so ids from this class cannot tell overlays apart.
     */
    @Override
    public String getId() throws MapNotExistApiException {
        return "";
    }

    @Override
    public void setFlat(boolean flat) throws MapNotExistApiException {

    }

    @Override
    public void setScale(double scale) throws MapNotExistApiException {

    }

    @Override
    public void setRotation(float rotation) throws MapNotExistApiException {

    }

    @Override
    public void setIconType(int iconType) throws MapNotExistApiException {

    }

    /**
     * The frame setters and setVisible declare no checked exception, unlike most methods here.
     */
    @Override
    public void setFrame(int index, LatLng position) {

    }

    @Override
    public void setFrameOffset(int index, LatLng position, int width, int height) {

    }

    @Override
    public void setFrames(MarkerStyle.Frame[] frames) throws MapNotExistApiException {

    }

    @Override
    public void setIcon(Bitmap bitmap) throws MapNotExistApiException {

    }

    @Override
    public void setOverlayListener(Map.Listener listener, ResultListener resultListener) throws MapNotExistApiException {

    }

    @Override
    public void setAnimation(Animation animation) throws MapNotExistApiException {

    }

    @Override
    public void setAnimation(CameraUpdate update) throws MapNotExistApiException {

    }

    @Override
    public void setStyle(MarkerStyle style) throws MapNotExistApiException {

    }
}
