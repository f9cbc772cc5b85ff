// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// stand-in of the bridge engine: creating the context builds a plain ReactApplicationContext on the main
// thread and tells the listeners; no JS runs.
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {
    private final Context appContext;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ReactContext currentReactContext;

    public ReactInstanceManager(Context appContext) { this.appContext = appContext; }

    public ReactContext getCurrentReactContext() { return currentReactContext; }

    public void addReactInstanceEventListener(ReactInstanceEventListener l) { listeners.add(l); }

    public void removeReactInstanceEventListener(ReactInstanceEventListener l) { listeners.remove(l); }

    public void createReactContextInBackground() {
        UiThreadUtil.runOnUiThread(() -> {
            ReactContext context = new ReactApplicationContext(appContext);
            currentReactContext = context;
            for (ReactInstanceEventListener l : listeners) l.onReactContextInitialized(context);
        });
    }
}
