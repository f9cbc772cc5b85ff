package com.didi.sdk.business.api;

/** The driver profile service's contract. */
public interface DriverInfoServiceProvider {

    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
