package com.sdk.poibase;

/** The signed-in user, as the host app hands it to the address pages. */
public interface UserInfoCallback {
    String getToken();

    String getUserId();

    default String token() {
        return getToken();
    }
}
