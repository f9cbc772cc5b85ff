package com.didi.sdk.business.api;

import android.app.Application;

/** How the permission service manager is set up: the app, the mode and who is told when it is ready. */
public final class ServiceConfig {

    /** Told once the services are set up. */
    public interface InitCallback {
        void onReady();
    }

    private final Application app;
    private final int mode;
    private final InitCallback callback;

    private ServiceConfig(Builder builder) {
        this.app = builder.app;
        this.mode = builder.mode;
        this.callback = builder.callback;
    }

    public Application getApp() { return app; }

    public int getMode() { return mode; }

    public InitCallback getCallback() { return callback; }

    public static final class Builder {
        private Application app;
        private int mode;
        private InitCallback callback;

        public Builder setApp(Application app) { this.app = app; return this; }

        public Builder setMode(int mode) { this.mode = mode; return this; }

        public Builder setCallback(InitCallback callback) { this.callback = callback; return this; }

        public ServiceConfig build() {
            if (app == null) throw new IllegalStateException("ServiceConfig needs the application");
            return new ServiceConfig(this);
        }
    }
}
