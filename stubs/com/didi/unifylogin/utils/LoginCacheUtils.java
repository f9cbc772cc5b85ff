// Stand-in for the sign-in SDK's cache: clearing it forgets the SDK's stored account.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

public final class LoginCacheUtils {
    private LoginCacheUtils() {
    }

    public static void clearCache() { LoginStore.getInstance().reset(); }
}
