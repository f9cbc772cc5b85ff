// Stand-in for the sign-in SDK's facade (com.didi.unifylogin): its store is the app session's,
// signed out unless a test signs in.
package com.didi.unifylogin.api;

import com.didi.unifylogin.store.LoginStore;

public final class LoginFacade {
    private LoginFacade() {
    }

    public static LoginStore getStore() { return LoginStore.getInstance(); }
}
