// Stand-in for the map SDK's departure-pin marker: no renderer here, so its drop animation has nothing to
// play and is over at once: a listener set for its end is told right away.
package com.didi.sdk.map.mappoiselect.hpdeparturemarker;

import com.didi.sdk.map.mappoiselect.widget.DepartureMarkerView;

public class HpDepartureMarker {
    public void setOnAnimationEndListener(DepartureMarkerView.OnAnimationEndListener listener) {
        if (listener != null) listener.onAnimationEnd();
    }
}
