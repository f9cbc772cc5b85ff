// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the context-ready listener.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
