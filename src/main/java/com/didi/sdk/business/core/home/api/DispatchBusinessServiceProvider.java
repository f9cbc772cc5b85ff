package com.didi.sdk.business.core.home.api;

/** The dispatch business: runs a home dispatch event for the signed-in driver. */
public interface DispatchBusinessServiceProvider {

    void dispatch(String token, int eventType, Callback callback);

    interface Callback {
        void onSuccess(Object data);

        void onFail(Object response);
    }
}
