package com.didi.sdk.business.api;

/** The app's web-page service, handed to the push module by WebServiceProvider. */
public final class WebService {
    private static final WebService instance = new WebService();

    private WebService() {
    }

    public static WebService getInstance() { return instance; }
}
