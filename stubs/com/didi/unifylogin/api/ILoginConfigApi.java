// Stand-in for the sign-in SDK's configuration API (com.didi.unifylogin): it keeps the legal
// documents the app hands it for the login page.
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    List<Law> getLaws();

    /** One legal document shown on the login page. */
    class Law {
    }
}
