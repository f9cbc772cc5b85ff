// Stand-in for the map engine's collision marker: draws nothing, keeps what the code sets. Nothing is
// measured here (size and screen rect are empty), and a tap at a screen point goes to the click listener.
package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Rect;

import com.didi.map.outer.map.DMarker;

import java.util.List;

public class CollisionMarker extends DMarker {
    private CollisionMarkerOption options;
    private int collisionType;
    private int priority;
    private List<List<LatLng>> anchorRoutes;

    public CollisionMarker(CollisionMarkerOption options) {
        this.options = options;
        setPosition(options.getPosition());
    }

    public CollisionMarkerOption getOptions() { return options; }

    public void setCollisionOption(CollisionMarkerOption options) { this.options = options; }

    public void setCollisionType(int collisionType) { this.collisionType = collisionType; }

    public void setPriority(int priority) { this.priority = priority; }

    public int getPriority() { return priority; }

    /** The routes the engine draws the marker's anchor image from. */
    public void setAnchorBitmap(List<List<LatLng>> routes) { this.anchorRoutes = routes; }

    public int getWidth(Context context) { return 0; }

    public int getHeight(Context context) { return 0; }

    public Rect getScreenRect() { return new Rect(); }

    /** What the engine does when the user taps the marker at a screen point. */
    public boolean performClick(float x, float y) {
        return clickListener != null && clickListener.fourzmyuyx(this, x, y);
    }
}
