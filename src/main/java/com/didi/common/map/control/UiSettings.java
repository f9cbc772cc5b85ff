package com.didi.common.map.control;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/** The UI-settings contract: gestures, controls, logo and compass of a map engine. */
public interface UiSettings {
    void setRotateGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setZoomControlsEnabled(boolean enabled) throws MapNotExistApiException;

    void setLogoPosition(int gravity);

    void setZoomGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isZoomGesturesEnabled();

    void setScaleControlsEnabled(boolean enabled) throws MapNotExistApiException;

    void setScaleControlsPosition(int gravity);

    void setScrollGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isScrollGesturesEnabled() throws MapNotExistApiException;

    void setScaleControlsMargin(int margin);

    void setTiltGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isTiltGesturesEnabled() throws MapNotExistApiException;

    void setDoubleTapGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    void setZoomControlsPosition(int gravity) throws MapNotExistApiException;

    void setLogoMargins(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException;

    void setLogoEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isLogoEnabled() throws MapNotExistApiException;

    void setAttributionPosition(int gravity);

    void setCompassEnabled(boolean enabled) throws MapNotExistApiException;

    void setLogoMargin(int margin);

    void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isMyLocationEnabled() throws MapNotExistApiException;

    void setCompassPosition(int gravity) throws MapNotExistApiException;

    void setCompassOffset(int offsetX, int offsetY) throws MapNotExistApiException;

    void setCompassMargins(int left, int top, int right, int bottom, int gravity) throws MapNotExistApiException;

    void setZoomControlsLayoutParams(RelativeLayout.LayoutParams lp);

    void setAllGesturesEnabled(boolean enabled) throws MapNotExistApiException;

    boolean isAllGesturesEnabled() throws MapNotExistApiException;

    void setAttributionMargin(int margin);

    void setAttributionEnabled(boolean enabled) throws MapNotExistApiException;
}
