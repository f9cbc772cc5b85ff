package com.peltelin.driver.app;

import com.didi.sdk.business.api.UserSession;

/** The signed-in driver's token, empty when signed out. */
public final class AppSession {
    private AppSession() {
    }

    public static String getToken() {
        String token = UserSession.getInstance().getToken();
        return token == null ? "" : token;
    }
}
