// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// base of a native module: it keeps the context it was made with.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { reactApplicationContext = reactContext; }

    public abstract String getName();

    protected final ReactApplicationContext getReactApplicationContext() { return reactApplicationContext; }
}
