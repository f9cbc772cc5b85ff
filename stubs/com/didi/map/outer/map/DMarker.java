// Stand-in for the map engine's marker: draws nothing, keeps what the code sets and hands a click to its listener.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;

public class DMarker {
    private static int nextId = 1;
    private final String id = "marker_" + nextId++;
    private LatLng position;
    private boolean visible = true;
    private boolean removed;
    private float alpha = 1f;
    private int zIndex;
    protected DidiMap.fourcbphujmya clickListener;

    public String getId() { return id; }

    public void setPosition(LatLng position) { this.position = position; }

    public LatLng getPosition() { return position; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible && !removed; }

    public void setAlpha(float alpha) { this.alpha = alpha; }

    public float getAlpha() { return alpha; }

    public void setZIndex(int zIndex) { this.zIndex = zIndex; }

    public int getZIndex() { return zIndex; }

    public boolean isClickable() { return clickListener != null; }

    public void setOnClickListener(DidiMap.fourcbphujmya listener) { this.clickListener = listener; }

    public void remove() { removed = true; }

    /** What the engine does when the user taps the marker. */
    public boolean performClick() {
        return clickListener != null && clickListener.onMarkerClick(this);
    }
}
