package com.didi.common.map.adapter.emptymapadapter;

import android.content.Context;

import com.didi.common.map.control.BaseMap;

/** The map of the empty vendor: nothing is drawn. */
public class EmptyMap extends BaseMap {
    public EmptyMap(Context context) {
        super(context);
    }
}
