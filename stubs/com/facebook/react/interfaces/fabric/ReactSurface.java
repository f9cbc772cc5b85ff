// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of a rendered surface.
package com.facebook.react.interfaces.fabric;

import android.view.ViewGroup;

public interface ReactSurface {
    ViewGroup getView();

    String getModuleName();

    void start();

    void stop();
}
