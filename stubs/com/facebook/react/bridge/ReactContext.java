// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// context of a running engine; its bridge keeps the asset scripts it was asked to load and runs none.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<String> loadedScripts = new CopyOnWriteArrayList<>();
    private final CatalystInstance catalystInstance = (assets, url, sync) -> loadedScripts.add(url);

    public ReactContext(Context base) { super(base); }

    public CatalystInstance getCatalystInstance() { return catalystInstance; }

    public List<String> getLoadedScripts() { return loadedScripts; }
}
