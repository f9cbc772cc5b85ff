// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the host type; it runs no script.
package com.facebook.react;

public interface ReactHost {
}
