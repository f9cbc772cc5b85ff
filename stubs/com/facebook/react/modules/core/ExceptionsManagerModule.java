// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// the engine's JS error module; by default it only logs the error.
package com.facebook.react.modules.core;

import android.util.Log;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class ExceptionsManagerModule {
    public static final String NAME = "ExceptionsManager";
    private final DevSupportManager devSupportManager;

    public ExceptionsManagerModule(DevSupportManager devSupportManager) { this.devSupportManager = devSupportManager; }

    public String getName() { return NAME; }

    public boolean canOverrideExistingModule() { return false; }

    public void reportException(ReadableMap data) { Log.e(NAME, String.valueOf(data)); }
}
