package com.didi.common.map.control;

/** What every overlay is created with: whether it shows, and its layer. */
public class OverlayOptions {
    private boolean displayed = true;
    private int layerIndex;

    public void setDisplayed(boolean displayed) { this.displayed = displayed; }

    public boolean isDisplayed() { return displayed; }

    /** An overlay is active once it is created. */
    public boolean isActive() { return true; }

    public void setLayerIndex(int layerIndex) { this.layerIndex = layerIndex; }

    public int getLayerIndex() { return layerIndex; }
}
