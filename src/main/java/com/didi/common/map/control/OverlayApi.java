package com.didi.common.map.control;

import com.didi.common.map.model.LatLng;

import java.util.List;

/** An overlay on the map: its options, points, id, layer and visibility. */
public interface OverlayApi {
    OverlayOptions getOptions();

    List<LatLng> getPoints();

    void setOptions(OverlayOptions options);

    String getId();

    void setLayerIndex(int layerIndex);

    int getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    boolean isEnabled();

    Object getTag();
}
