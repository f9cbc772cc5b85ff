// The app's passport manager: the sign-in token is the session's (the sign-in SDK fills the session).
package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.UserSession;

public final class PassportManager {
    private static final PassportManager instance = new PassportManager();

    private PassportManager() {
    }

    public static PassportManager getInstance() { return instance; }

    public String getToken() { return UserSession.getInstance().getToken(); }
}
