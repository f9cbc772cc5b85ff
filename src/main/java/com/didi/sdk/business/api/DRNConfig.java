package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.net.NetClient;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** What the React Native container needs from the app: the application and how to reach the driver API. */
public final class DRNConfig {
    private final Application application;
    private final NetConfig netConfig;

    private DRNConfig(Application application, NetConfig netConfig) {
        this.application = application;
        this.netConfig = netConfig;
    }

    public Application getApplication() { return application; }

    public NetConfig getNetConfig() { return netConfig; }

    public static final class Builder {
        private NetConfig netConfig;

        public Builder netConfig(NetConfig netConfig) { this.netConfig = netConfig; return this; }

        public DRNConfig build(Application application) { return new DRNConfig(application, netConfig); }
    }

    /** Client, headers and shared parameters for the requests the JS side sends. */
    public static final class NetConfig {
        private final NetClient netClient;
        private final Function0<Map<String, Object>> headersProvider;
        private final Function0<Map<String, Object>> paramsProvider;

        private NetConfig(Builder b) {
            netClient = b.netClient;
            headersProvider = b.headersProvider;
            paramsProvider = b.paramsProvider;
        }

        public NetClient getNetClient() { return netClient; }

        public Map<String, Object> getHeaders() {
            return headersProvider == null ? Collections.emptyMap() : headersProvider.invoke();
        }

        public Map<String, Object> getParams() {
            return paramsProvider == null ? Collections.emptyMap() : paramsProvider.invoke();
        }

        public static final class Builder {
            private NetClient netClient;
            private Function0<Map<String, Object>> headersProvider;
            private Function0<Map<String, Object>> paramsProvider;

            public Builder netClient(NetClient c) { netClient = c; return this; }

            public Builder headersProvider(Function0<Map<String, Object>> p) { headersProvider = p; return this; }

            public Builder paramsProvider(Function0<Map<String, Object>> p) { paramsProvider = p; return this; }

            public NetConfig build() { return new NetConfig(this); }
        }
    }
}
