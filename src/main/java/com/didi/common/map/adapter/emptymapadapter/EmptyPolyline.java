/*
 * A polyline that draws nothing and remembers nothing. Setters, style, z-index and remove()
 * discard their input. Getters return fixed values: a null id, width 0, not visible, not clickable
 * and a null tag. Code holding one can call it freely, but it must not expect a value it set to be
 * read back.
 */
package com.didi.common.map.adapter.emptymapadapter;

import com.didi.common.map.control.Polyline;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineStyle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public class EmptyPolyline implements Polyline {

    /**
     * The id argument is dropped, so getId() does not reflect it.
     */
    public EmptyPolyline(String id) {
    }

    @Override
    public String getId() throws MapNotExistApiException {
        // Returns null, not the id given to the constructor; callers that use the id as a key must
        // handle null.
        return null;
    }

    @Override
    public void setPoints(List<LatLng> list) throws MapNotExistApiException {

    }

    @Override
    public void setColor(int i) throws MapNotExistApiException {

    }

    @Override
    public int getWidth() throws MapNotExistApiException {
        // Always 0, even right after setWidth(12), because setWidth keeps nothing.
        return 0;
    }

    @Override
    public void setWidth(int width) throws MapNotExistApiException {
    }

    @Override
    public void setDashGap(int i) throws MapNotExistApiException {
    }

    @Override
    public void setVisible(boolean b) throws MapNotExistApiException {

    }

    @Override
    public void setStyle(LineStyle lineStyle) throws MapNotExistApiException {

    }

    @Override
    public void setZIndex(int zIndex) throws MapNotExistApiException {

    }

    @Override
    public boolean isVisible() throws MapNotExistApiException {
        // Fixed false, so a setVisible(true) followed by isVisible() still reports false.
        return false;
    }

    @Override
    public boolean isClickable() throws MapNotExistApiException {
        return false;
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public void remove() throws MapNotExistApiException {

    }
}
