package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The states of the system location switch, as the location service reports them. */
public interface ToggleStateDef {
    int OFF = 0;
    int GPS_ONLY = 1;
    int NETWORK_ONLY = 2;
    int ON = 3;

    @IntDef({OFF, GPS_ONLY, NETWORK_ONLY, ON})
    @Retention(RetentionPolicy.SOURCE)
    @interface ToggleState {
    }
}
