// Stand-in for the map SDK's recommended-pickup-point marker: draws nothing, keeps its POI and whether it is highlighted.
package com.didi.sdk.map.mappoiselect.recommend.model;

import com.sdk.poibase.model.RpcPoi;

public class RecommendMarker {
    private final RpcPoi poi;
    private boolean highlighted;

    public RecommendMarker(RpcPoi poi) {
        this.poi = poi;
    }

    public RpcPoi getPoi() {
        return poi;
    }

    public boolean needsHighlight() {
        return !highlighted;
    }

    public void highlight() {
        highlighted = true;
    }
}
