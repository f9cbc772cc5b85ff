// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the developer-support manager (no dev tools here).
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
}
