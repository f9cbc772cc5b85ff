// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// shape of the bridge instance.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

public interface CatalystInstance {
    void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously);
}
