/*
 * Serving state as integers: off, on, or pending while it changes.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingState {
    int STATE_OFF = 0;
    int STATE_ON = 1;
    int STATE_PENDING = 2;
}
