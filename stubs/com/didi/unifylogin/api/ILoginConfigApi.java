// Stand-in for the sign-in SDK's configuration API (com.didi.unifylogin): it takes the legal
// documents the app hands it for the login page (the stand-in page shows none).
package com.didi.unifylogin.api;

import java.util.List;

public interface ILoginConfigApi {
    void setLaws(List<Law> laws);

    /** One legal document shown on the login page. */
    class Law {
    }
}
