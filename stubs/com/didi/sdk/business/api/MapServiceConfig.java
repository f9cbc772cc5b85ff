// Stand-in for the map engine's configuration: what the app hands MapService.setConfig.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

public final class MapServiceConfig {
    private MapServiceConfig() {
    }

    /** Asked by the map engine for the driver's current data. */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public static final class Builder {
        public Builder setApp(Application app) { return this; }

        public Builder setSourceType(SourceType sourceType) { return this; }

        public Builder setDriverInfoProvider(DriverInfoProvider provider) { return this; }

        public MapServiceConfig build() { return new MapServiceConfig(); }
    }
}
