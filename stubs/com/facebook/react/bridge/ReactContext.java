// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// context of a running engine; its bridge runs none of the asset scripts it is asked to load.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private final CatalystInstance catalystInstance = (assets, url, sync) -> { };

    public ReactContext(Context base) { super(base); }

    public CatalystInstance getCatalystInstance() { return catalystInstance; }
}
