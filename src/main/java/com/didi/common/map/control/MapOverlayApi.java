/*
 * Extends MapBase with one float alpha setter that can throw MapNotExistApiException.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapOverlayApi extends MapBase {

    void setOverlayAlpha(float value) throws MapNotExistApiException;

}
