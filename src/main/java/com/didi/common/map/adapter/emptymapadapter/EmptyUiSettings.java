/*
 * Gives a UiSettings implementation that ignores every control, gesture, logo, compass and
 * attribution setting, for use where no map view exists. All setters have empty bodies and every
 * is-query returns false, so a value set earlier is never reported back;
 * setAllGesturesEnabled(true) followed by isAllGesturesEnabled() still yields false. No method
 * body throws, even where MapNotExistApiException is declared.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.widget.RelativeLayout;

import com.didi.common.map.control.UiSettings;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public class EmptyUiSettings implements UiSettings {

    /**
     * The map type argument is discarded, and the object holds no fields.
     */
    public EmptyUiSettings(String mapType) {

    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public void setLogoPosition(int gravity) {

    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    /**
     * Returns false without a throws clause, unlike the other gesture queries, so it can be called
     * outside a try block.
     */
    @Override
    public boolean isZoomGesturesEnabled() {
        return false;
    }

    @Override
    public void setScaleControlsEnabled(boolean enabled) throws MapNotExistApiException {

    }

    /**
     * Position setters take a gravity int and accept any value silently, since none is read.
     */
    @Override
    public void setScaleControlsPosition(int gravity) {

    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isScrollGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setScaleControlsMargin(int margin) {

    }

    @Override
    public void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isTiltGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setDoubleTapGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public void setZoomControlsPosition(int gravity) throws MapNotExistApiException {

    }

    /**
     * Margins and gravity are ignored for logo, compass and attribution placement alike, so
     * nothing moves.
     */
    @Override
    public void setLogoMargins(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException {

    }

    @Override
    public void setLogoEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isLogoEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setAttributionPosition(int gravity) {

    }

    @Override
    public void setCompassEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public void setLogoMargin(int margin) {

    }

    @Override
    public void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isMyLocationEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setCompassPosition(int gravity) throws MapNotExistApiException {

    }

    @Override
    public void setCompassOffset(int offsetX, int offsetY) throws MapNotExistApiException {

    }

    @Override
    public void setCompassMargins(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException {

    }

    /**
     * The layout params passed in are never read or stored, so this call does not lay out the zoom
     * controls.
     */
    @Override
    public void setZoomControlsLayoutParams(RelativeLayout.LayoutParams lp) {

    }

    /**
     * Turning all gestures on or off leaves each individual gesture query at false as well.
     */
    @Override
    public void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException {

    }

    @Override
    public boolean isAllGesturesEnabled() throws MapNotExistApiException {
        return false;
    }

    @Override
    public void setAttributionMargin(int margin) {

    }

    @Override
    public void setAttributionEnabled(boolean enabled) throws MapNotExistApiException {

    }
}
