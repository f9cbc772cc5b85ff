// Stand-in for the sign-in SDK's entry (com.didi.unifylogin): hands out its configuration API.
package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.List;

public final class LoginApi {
    private static final ILoginConfigApi configApi = new ILoginConfigApi() {
        private List<Law> laws = new ArrayList<>();

        @Override public void setLaws(List<Law> laws) { this.laws = laws == null ? new ArrayList<>() : new ArrayList<>(laws); }

        @Override public List<Law> getLaws() { return new ArrayList<>(laws); }
    };

    private LoginApi() {
    }

    public static ILoginConfigApi getConfigApi() { return configApi; }
}
