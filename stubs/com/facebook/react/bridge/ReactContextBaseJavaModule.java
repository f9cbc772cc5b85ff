// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// base of a native module, made with the engine's context.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) { }

    public abstract String getName();
}
