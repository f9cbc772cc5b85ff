package com.didi.common.map.control;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineStyle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

/** The polyline contract: the calls a map engine's polyline answers (the empty map's answers nothing). */
public interface Polyline {
    String getId() throws MapNotExistApiException;

    void setPoints(List<LatLng> list) throws MapNotExistApiException;

    void setColor(int i) throws MapNotExistApiException;

    int getWidth() throws MapNotExistApiException;

    void setWidth(int width) throws MapNotExistApiException;

    void setDashGap(int i) throws MapNotExistApiException;

    void setVisible(boolean b) throws MapNotExistApiException;

    void setStyle(LineStyle lineStyle) throws MapNotExistApiException;

    void setZIndex(int zIndex) throws MapNotExistApiException;

    boolean isVisible() throws MapNotExistApiException;

    boolean isClickable() throws MapNotExistApiException;

    Object getTag();

    void remove() throws MapNotExistApiException;
}
