// Stand-in for React Native (an engine that needs native libraries and cannot run here): plain Java
// a bundle loader only names its source; the stand-in engine keeps it and runs no script.
package com.facebook.react.bridge;

import android.content.Context;

public abstract class JSBundleLoader {
    public static JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
        return new JSBundleLoader() { @Override public String getSourceUrl() { return assetUrl; } };
    }

    public static JSBundleLoader createFileLoader(String fileName) {
        return new JSBundleLoader() { @Override public String getSourceUrl() { return fileName; } };
    }

    public abstract String getSourceUrl();
}
