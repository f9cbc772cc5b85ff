package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;
import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.apollo.PrivacyParamRemoverKt;
import com.didi.sdk.foundation.net.apollo.PrivacyParamsApollo;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.initconfig.NetInitConfig;
import com.didi.sdk.foundation.tools.ResourceUtils;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.peltelin.driver.R;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client of the app's server (OkHttp): sends a request with the common parameters, parses
 * the JSON answer into the callback's type and answers on the request's thread. Its host is the
 * request environment's unless it was created for another.
 */
public class NetClient {
    private static final String TAG = "NetClient";
    public static final NetClient instance = new NetClient(null);
    private static final OkHttpClient http = new OkHttpClient();
    private static final ExecutorService worker = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();
    private static NetInitConfig initConfig;
    private final String host;

    private NetClient(String host) {
        this.host = host;
    }

    public static NetClient getInstance() { return instance; }

    public static NetClient instance() { return instance; }

    public static NetClient create(String host) { return new NetClient(host); }

    public static void init(NetInitConfig config) { initConfig = config; }

    public NetInitConfig getInitConfig() { return initConfig; }

    public boolean isPrivacyEnabled() { return PrivacyParamsApollo.INSTANCE.allowNewPrivacy(); }

    private String host() { return host != null ? host : RequestEnvService.getInstance().getHost(); }

    /** The host this client sends to. */
    public String getHost() { return host(); }

    /** The HTTP client the app's requests share. */
    public OkHttpClient getHttpClient() { return http; }

    /** Sends the request in the background; the callback answers on the request's thread. */
    public <T> void send(NetRequest request, NetRequestCallback<T> callback) {
        String url = request.resolveUrl(host());
        worker.execute(() -> {
            try {
                T result = execute(request, url, callback == null ? String.class : resultType(callback));
                answer(request, () -> {
                    if (callback != null) deliver(callback, url, result);
                });
            } catch (Exception e) {
                ApiLogger.getInstance().error(TAG, "request failed: " + url, e);
                if (callback != null) answer(request, () -> callback.onReceiveError(url, new BaseNetResponse(-1, ResourceUtils.getString(R.string.driver_sdk_local_err_request))));
            }
        });
    }

    public void request(NetParam param, NetRequestCallback<String> callback) { send(param.request, callback); }

    /** Sends the request on this thread and returns the parsed answer; the callback, if any, gets it too. */
    public <T> T execute(NetRequest request, NetRequestCallback<T> callback) {
        String url = request.resolveUrl(host());
        try {
            T result = execute(request, url, callback == null ? String.class : resultType(callback));
            if (callback != null) deliver(callback, url, result);
            return result;
        } catch (Exception e) {
            ApiLogger.getInstance().error(TAG, "request failed: " + url, e);
            if (callback != null) callback.onReceiveError(url, new BaseNetResponse(-1, ResourceUtils.getString(R.string.driver_sdk_local_err_request)));
            return null;
        }
    }

    /** A parsed answer with a nonzero errno is the server's error; any other is the response. */
    private static <T> void deliver(NetRequestCallback<T> callback, String url, T result) {
        if (result instanceof BaseNetResponse && ((BaseNetResponse) result).errno != 0) {
            callback.onReceiveError(url, (BaseNetResponse) result);
        } else {
            callback.onReceiveResponse(url, result);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T execute(NetRequest request, String url, Type type) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>(RequestEnvService.getInstance().getCommonParams());
        if (request.token != null) params.put("token", request.token);
        params.putAll(request.params);
        Map<String, Object> sent = (Map<String, Object>) PrivacyParamRemoverKt.removePrivacyParam(params, url);
        Request.Builder builder = new Request.Builder();
        if (request.method == NetRequestType.GET) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : sent.entrySet()) u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            builder.url(u.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, Object> e : sent.entrySet()) body.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            builder.url(url).post(body.build());
        }
        try (Response response = http.newCall(builder.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            if (type == String.class) return (T) text;
            return gson.fromJson(text, type);
        }
    }

    private void answer(NetRequest request, Runnable r) {
        if (request.threadType == ThreadType.WORKER) r.run();
        else main.post(r);
    }

    /** The T of the callback's NetRequestCallback<T> (or of its base class), String when it can't be told. */
    static Type resultType(Object callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (!(arg instanceof java.lang.reflect.TypeVariable)) return arg;
                }
            }
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (!(arg instanceof java.lang.reflect.TypeVariable)) return arg;
            }
        }
        return String.class;
    }
}
