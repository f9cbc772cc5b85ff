package com.didi.common.map.control;

import android.content.Context;

/** The map SDK's map object: the base of a vendor's map; it keeps the context it was made for. */
public class BaseMap {
    private final Context context;

    public BaseMap(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
}
