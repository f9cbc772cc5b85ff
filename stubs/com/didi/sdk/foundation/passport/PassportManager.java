// Stand-in for the sign-in (passport) SDK: its token is the session's, signed out unless a test signs in.
package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.UserSession;

public final class PassportManager {
    private static final PassportManager instance = new PassportManager();

    private PassportManager() {
    }

    public static PassportManager getInstance() { return instance; }

    public String getToken() { return UserSession.getInstance().getToken(); }
}
