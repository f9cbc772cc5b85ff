package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

/** A request given as base url and api name. */
public class NetParam {
    final NetRequest request;

    NetParam(NetRequest request) {
        this.request = request;
    }

    public static class Builder {
        private final NetRequest.RequestBuilder builder = new NetRequest.RequestBuilder();

        public Builder baseUrl(String baseUrl) { builder.host(baseUrl); return this; }

        public Builder apiName(String apiName) { builder.setPath(apiName); return this; }

        public Builder param(String key, Object value) { builder.addParam(key, value); return this; }

        public Builder threadType(ThreadType threadType) { builder.setThreadType(threadType); return this; }

        public NetParam build() { return new NetParam(builder.build()); }
    }
}
