// Stand-in for the sign-in SDK's account store: it reads the signed-in user from UserSession.
package com.didi.unifylogin.store;

import com.didi.sdk.business.api.UserSession;

public final class LoginStore {
    private static final LoginStore instance = new LoginStore();

    private LoginStore() {
    }

    public static LoginStore getInstance() { return instance; }

    public String getUserId() { return UserSession.getInstance().getUid(); }
}
