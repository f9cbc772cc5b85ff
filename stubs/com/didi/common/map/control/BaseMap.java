// Stand-in for the map SDK's map object: no renderer here, it only keeps the context it was made for.
package com.didi.common.map.control;

import android.content.Context;

public class BaseMap {
    private final Context context;

    public BaseMap(Context context) {
        this.context = context;
    }

    public Context getContext() { return context; }
}
