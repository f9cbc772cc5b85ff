package com.didi.hawaii.net;

import com.didi.sdk.foundation.net.NetClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The navigation SDK's HTTP calls, on OkHttp: the response body bytes of a POST or GET. */
public final class NetUtil {
    private static final OkHttpClient http = NetClient.getInstance().getHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private NetUtil() {
    }

    public static NetResponse doPost(String url, byte[] body) throws Exception {
        return execute(new Request.Builder().url(url).post(RequestBody.create(body, OCTET_STREAM)).build());
    }

    public static NetResponse doGet(String url) throws Exception {
        return execute(new Request.Builder().url(url).get().build());
    }

    /** A failed HTTP status is an exception, like a transport error. */
    private static NetResponse execute(Request request) throws Exception {
        try (Response response = http.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code() + " " + request.url());
            NetResponse result = new NetResponse();
            result.bytResponse = response.body() == null ? null : response.body().bytes();
            return result;
        }
    }

    public static class NetResponse {
        public byte[] bytResponse;
    }
}
