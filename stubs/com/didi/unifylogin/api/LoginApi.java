// Stand-in for the sign-in SDK's entry (com.didi.unifylogin): hands out its configuration API.
package com.didi.unifylogin.api;

import java.util.List;

public final class LoginApi {
    private static final ILoginConfigApi configApi = new ILoginConfigApi() {
        @Override public void setLaws(List<Law> laws) { }
    };

    private LoginApi() {
    }

    public static ILoginConfigApi getConfigApi() { return configApi; }
}
