// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// stand-in of the container's engine host: start() builds a plain ReactApplicationContext on the main
// thread and tells the listeners; bundles are not run, surfaces are empty placeholders.
package com.facebook.react.runtime;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.interfaces.fabric.ReactSurface;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DRNReactHostDelegate implements ReactHost {
    public final AtomicBoolean mBaseBundleLoad = new AtomicBoolean(false);
    private final Context context;
    private final List<Object> modules;
    private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ReactContext currentReactContext;

    /** @param modules the native modules the host offers to JS */
    public DRNReactHostDelegate(Context context, List<Object> modules) {
        this.context = context;
        this.modules = modules;
    }

    public List<Object> getModules() { return modules; }

    public ReactContext getCurrentReactContext() { return currentReactContext; }

    public void start() {
        UiThreadUtil.runOnUiThread(() -> {
            ReactContext reactContext = new ReactApplicationContext(context);
            currentReactContext = reactContext;
            for (ReactInstanceEventListener l : listeners) l.onReactContextInitialized(reactContext);
        });
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener l) { listeners.add(l); }

    public void removeReactInstanceEventListener(ReactInstanceEventListener l) { listeners.remove(l); }

    public void loadBundle(JSBundleLoader loader) { }

    public ReactSurface createSurface(Context context, String moduleName, Bundle initialProps) {
        FrameLayout view = new FrameLayout(context);
        return new ReactSurface() {
            @Override public FrameLayout getView() { return view; }
            @Override public String getModuleName() { return moduleName; }
            @Override public void start() { }
            @Override public void stop() { }
        };
    }
}
