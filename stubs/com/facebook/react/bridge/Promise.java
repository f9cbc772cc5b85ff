// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the JS promise handed to async module methods.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
