package com.didi.sdk.business.api;

/** The location service's callbacks to its callers. */
public interface LocationServiceProvider {

    /** Hears the result of a city lookup. */
    interface GetCityIdCallback {
        void onSuccess(String cityId);

        void onFail();
    }
}
