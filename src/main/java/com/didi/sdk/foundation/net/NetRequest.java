package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the app's server: where, how, with which parameters, and on which thread it answers. */
public class NetRequest {
    final String host;
    final String url;
    final String path;
    final NetRequestType method;
    final ThreadType threadType;
    final Map<String, Object> params;
    final String token;

    NetRequest(RequestBuilder b) {
        host = b.host;
        url = b.url;
        path = b.path;
        method = b.method;
        threadType = b.threadType;
        params = b.params;
        token = b.token;
    }

    /** The full address: the url as given (with the path after it when both are set), or the host (by default the client's) and the path. */
    String resolveUrl(String clientHost) {
        if (url != null && url.contains("://") && path == null) return url;
        boolean fullUrl = url != null && url.contains("://");
        String base = fullUrl ? url : host != null ? host : clientHost;
        String rest = !fullUrl && url != null ? url : (path == null ? "" : path);
        if (base.endsWith("/") && rest.startsWith("/")) rest = rest.substring(1);
        else if (!base.endsWith("/") && !rest.startsWith("/") && !rest.isEmpty()) rest = "/" + rest;
        return base + rest;
    }

    public static class RequestBuilder {
        String host;
        String url;
        String path;
        NetRequestType method = NetRequestType.POST;
        ThreadType threadType = ThreadType.MAIN;
        final Map<String, Object> params = new LinkedHashMap<>();
        String token;

        public RequestBuilder setUrl(String url) { this.url = url; return this; }

        public RequestBuilder url(String url) { return setUrl(url); }

        public RequestBuilder host(String host) { this.host = host; return this; }

        public RequestBuilder setPath(String path) { this.path = path; return this; }

        public RequestBuilder path(String path) { return setPath(path); }

        public RequestBuilder setApi(String api) { return setPath(api); }

        /** An HTTP method name (GET, POST) sets the method; any other name is the API method, the path. */
        public RequestBuilder setMethod(String method) {
            for (NetRequestType type : NetRequestType.values()) {
                if (type.name().equalsIgnoreCase(method)) {
                    this.method = type;
                    return this;
                }
            }
            return setPath(method);
        }

        public RequestBuilder method(String method) { return setMethod(method); }

        public RequestBuilder method(NetRequestType method) { this.method = method; return this; }

        public RequestBuilder setThreadType(ThreadType threadType) { this.threadType = threadType; return this; }

        public RequestBuilder threadType(ThreadType threadType) { return setThreadType(threadType); }

        public RequestBuilder setToken(String token) { this.token = token; return this; }

        /** Login is sent with every request (the session's token); kept for the callers that ask. */
        public RequestBuilder needLogin(boolean needLogin) { return this; }

        public RequestBuilder addParam(String key, Object value) { params.put(key, value); return this; }

        public RequestBuilder param(String key, Object value) { return addParam(key, value); }

        public RequestBuilder addParams(Map<String, ?> values) {
            if (values != null) params.putAll(values);
            return this;
        }

        public NetRequest build() { return new NetRequest(this); }
    }

    /** The same builder under the name other callers use. */
    public static class RequestBuilder2 extends RequestBuilder {
    }

    /** The same builder under the name other callers use. */
    public static class Builder extends RequestBuilder {
    }
}
