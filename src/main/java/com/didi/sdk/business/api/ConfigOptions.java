package com.didi.sdk.business.api;

import android.app.Application;

/** Where the driver config is fetched from. */
public final class ConfigOptions {
    private final Application app;
    private final String baseUrl;
    private final String path;

    private ConfigOptions(Builder b) {
        app = b.app;
        baseUrl = b.baseUrl;
        path = b.path;
    }

    public Application getApp() { return app; }

    public String getBaseUrl() { return baseUrl; }

    public String getPath() { return path; }

    public static final class Builder {
        private Application app;
        private String baseUrl;
        private String path;

        public Builder setApp(Application app) { this.app = app; return this; }

        public Builder setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }

        public Builder setPath(String path) { this.path = path; return this; }

        public ConfigOptions build() { return new ConfigOptions(this); }
    }
}
