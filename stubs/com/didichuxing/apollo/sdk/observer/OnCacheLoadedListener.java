// Stand-in for the remote-config (toggle) SDK: told when the toggle cache is loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheAlreadyLoaded();
}
