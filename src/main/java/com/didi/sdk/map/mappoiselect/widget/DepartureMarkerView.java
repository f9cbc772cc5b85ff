package com.didi.sdk.map.mappoiselect.widget;

/** The departure pin's view; the map code here uses only its animation-end listener. */
public class DepartureMarkerView {
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
