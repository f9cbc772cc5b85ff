/*
 * Extends MapBase with a long time-interval setter and a MapConfig setter, both able to throw
 * MapNotExistApiException.
 */
package com.didi.common.map.control;

import com.didi.common.map.model.MapConfig;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapSettingsApi extends MapBase {

    void setTimeInterval(long interval) throws MapNotExistApiException;

    void setConfig(MapConfig config) throws MapNotExistApiException;

}
