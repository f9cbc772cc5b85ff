// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the bridge host: it creates its ReactInstanceManager on first use.
package com.facebook.react;

import android.app.Application;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager reactInstanceManager;

    protected ReactNativeHost(Application application) { this.application = application; }

    public Application getApplication() { return application; }

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) reactInstanceManager = new ReactInstanceManager(application);
        return reactInstanceManager;
    }
}
