// Stand-in for the map engine's collision marker: draws nothing, keeps what the code sets. Its size in
// pixels and screen rect are what the engine measured (set by the engine, here by a test), and a tap at a
// screen point goes to the click listener.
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
    private int width;
    private int height;
    private final Rect screenRect = new Rect();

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

    /** What the engine measured for the drawn marker. */
    public void setMeasured(int width, int height, Rect screenRect) {
        this.width = width;
        this.height = height;
        this.screenRect.set(screenRect);
    }

    public int getWidth(Context context) { return width; }

    public int getHeight(Context context) { return height; }

    public Rect getScreenRect() { return new Rect(screenRect); }

    /** What the engine does when the user taps the marker at a screen point. */
    public boolean performClick(float x, float y) {
        return clickListener != null && clickListener.fourzmyuyx(this, x, y);
    }
}
