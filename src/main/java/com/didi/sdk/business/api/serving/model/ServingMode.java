/*
 * Serving modes as integers: none is zero, then online and offline.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingMode {
    int MODE_NONE = 0;
    int MODE_ONLINE = 1;
    int MODE_OFFLINE = 2;
}
