package com.didi.sdk.business.api;

import android.app.Application;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/** Settings of the remote toggle service. */
public final class ApolloConfig {
    private final Application context;
    private final String baseUrl;
    private final String namespace;
    private final Function0<Map<String, Object>> paramsProvider;

    private ApolloConfig(Builder b) {
        context = b.context;
        baseUrl = b.baseUrl;
        namespace = b.namespace;
        paramsProvider = b.paramsProvider;
    }

    public Application getContext() { return context; }

    public String getBaseUrl() { return baseUrl; }

    public String getNamespace() { return namespace; }

    /** The driver and app parameters the toggles are asked for with, read at each call. */
    public Map<String, Object> getParams() { return paramsProvider == null ? null : paramsProvider.invoke(); }

    public static final class Builder {
        private Application context;
        private String baseUrl;
        private String namespace;
        private Function0<Map<String, Object>> paramsProvider;

        public Builder setContext(Application context) { this.context = context; return this; }

        public Builder setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }

        public Builder setNamespace(String namespace) { this.namespace = namespace; return this; }

        public Builder setParamsProvider(Function0<Map<String, Object>> provider) { this.paramsProvider = provider; return this; }

        public ApolloConfig build() { return new ApolloConfig(this); }
    }
}
