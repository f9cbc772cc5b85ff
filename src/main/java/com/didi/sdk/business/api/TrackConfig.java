package com.didi.sdk.business.api;

import android.app.Application;

/** Settings of the analytics service. */
public final class TrackConfig {
    private final Application application;
    private final String masHost;
    private final String omegaHost;
    private final AppInfo appInfo;

    private TrackConfig(Builder b) {
        application = b.application;
        masHost = b.masHost;
        omegaHost = b.omegaHost;
        appInfo = b.appInfo;
    }

    public Application getApplication() { return application; }

    public String getMasHost() { return masHost; }

    public String getOmegaHost() { return omegaHost; }

    public AppInfo getAppInfo() { return appInfo; }

    public interface AppInfo {
        String getCompanyId();

        String getPackageName();

        String getExtraInfo();

        String getVirtualPackageName();
    }

    public static final class Builder {
        private Application application;
        private String masHost;
        private String omegaHost;
        private AppInfo appInfo;

        public Builder setApplication(Application application) { this.application = application; return this; }

        public Builder setMasHost(String masHost) { this.masHost = masHost; return this; }

        public Builder setOmegaHost(String omegaHost) { this.omegaHost = omegaHost; return this; }

        public Builder setAppInfo(AppInfo appInfo) { this.appInfo = appInfo; return this; }

        public TrackConfig build() { return new TrackConfig(this); }
    }
}
