// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the JS callback handed to module methods.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
