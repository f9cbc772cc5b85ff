// Stand-in for the remote-config (toggle) SDK: told when the toggles were loaded again.
package com.didichuxing.apollo.sdk.observer;

public interface OnStateChangeListener {
    void onStateChanged();
}
