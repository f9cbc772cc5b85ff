// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// marker of a turbo native module.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {
}
