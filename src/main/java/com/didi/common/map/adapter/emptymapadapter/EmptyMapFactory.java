/*
 * Offers an empty map to a lookup of MapFactory services through the ServiceProvider annotation,
 * and reports the empty-map vendor to whatever picks factories by vendor.
 */
package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;

import com.didi.common.map.MapFactory;
import com.didi.common.map.MapVendor;
import com.didi.common.map.control.BaseMap;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

@ServiceProvider(MapFactory.class)
public class EmptyMapFactory implements MapFactory {

    /**
     * Ignores the boolean flag; each call builds a new EmptyMap from the given context.
     */
    @Override
    public BaseMap createMap(Context context, boolean z) {
        return new EmptyMap(context);
    }

    @Override
    public MapVendor getVendor() {
        return MapVendor.EMPTY_MAP;
    }
}
