// The location facade's configuration: what the app hands LocationService.init.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

public final class LocationConfig {
    private final Application context;
    private final SourceType sourceType;
    private final String locationTag;
    private final boolean enabled;
    private final String keyName;
    private final Delegate delegate;

    private LocationConfig(Builder b) {
        context = b.context;
        sourceType = b.sourceType;
        locationTag = b.locationTag;
        enabled = b.enabled;
        keyName = b.keyName;
        delegate = b.delegate;
    }

    public Application getContext() { return context; }

    public SourceType getSourceType() { return sourceType; }

    public String getLocationTag() { return locationTag; }

    public boolean isEnabled() { return enabled; }

    public String getKeyName() { return keyName; }

    public Delegate getDelegate() { return delegate; }

    /** What the SDK asks the app. */
    public interface Delegate {
        CityUpdateProvider getCityUpdateProvider();

        boolean isCarOnline();

        boolean hasServingOrder();

        /** How the SDK resolves the city of a fix: by asking the app's server. */
        abstract class CityUpdateProvider {
            public abstract String getUserId();

            public abstract long getUpdateIntervalMs();

            public abstract int getMaxRetryCount();

            public abstract boolean shouldUpload();

            public abstract String getRequestPath();
        }
    }

    public static final class Builder {
        private Application context;
        private SourceType sourceType;
        private String locationTag;
        private boolean enabled;
        private String keyName;
        private Delegate delegate;

        public Builder context(Application context) { this.context = context; return this; }

        public Builder sourceType(SourceType sourceType) { this.sourceType = sourceType; return this; }

        public Builder locationTag(String locationTag) { this.locationTag = locationTag; return this; }

        public Builder enabled(boolean enabled) { this.enabled = enabled; return this; }

        public Builder keyName(String keyName) { this.keyName = keyName; return this; }

        public Builder delegate(Delegate delegate) { this.delegate = delegate; return this; }

        public LocationConfig build() { return new LocationConfig(this); }
    }
}
