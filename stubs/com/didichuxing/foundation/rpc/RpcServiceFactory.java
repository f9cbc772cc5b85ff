// Stand-in for the in-house RPC library's service factory: a small working replacement on OkHttp
// and Gson. A service interface's calls become HTTP POSTs to baseUrl + the type's and the method's
// paths; body parameters go out as JSON (form-encoded when the call names the form serializer);
// the response is parsed into the callback's type (the body text for a String callback) and
// delivered on the thread the callback asks for. Interceptor classes that are OkHttp interceptors
// are applied; the timeout is in ms.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.net.rpc.http.fourwxhltgw;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.annotation.fouraevuumho;
import com.didichuxing.foundation.rpc.annotation.fourcbphujmya;
import com.didichuxing.foundation.rpc.annotation.fourfbhli;
import com.didichuxing.foundation.rpc.annotation.fourizewzdbxk;
import com.didichuxing.foundation.rpc.annotation.fourzmyuyx_2;
import com.didichuxing.foundation.rpc.annotation.fourzqeoltc;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RpcServiceFactory {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    protected final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    public <T extends RpcService> T newRpcService(Class<T> type, String baseUrl) {
        return create(type, baseUrl);
    }

    @SuppressWarnings("unchecked")
    protected <T> T create(Class<T> type, String baseUrl) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            call(type, method, args == null ? new Object[0] : args, baseUrl);
            return null;
        });
    }

    private static String path(AnnotatedElement element) {
        Path path = element.getAnnotation(Path.class);
        if (path != null) return path.value();
        fourcbphujmya shortPath = element.getAnnotation(fourcbphujmya.class);
        return shortPath != null ? shortPath.fourzmyuyx() : "";
    }

    private static long timeout(AnnotatedElement element) {
        Timeout timeout = element.getAnnotation(Timeout.class);
        if (timeout != null) return timeout.value();
        fourizewzdbxk shortTimeout = element.getAnnotation(fourizewzdbxk.class);
        return shortTimeout != null ? shortTimeout.fourzmyuyx() : 0;
    }

    private static Class<?> serializer(Method method) {
        Serialization serialization = method.getAnnotation(Serialization.class);
        if (serialization != null) return serialization.value();
        fouraevuumho shortSerialization = method.getAnnotation(fouraevuumho.class);
        return shortSerialization != null ? kotlin.jvm.JvmClassMappingKt.getJavaClass(shortSerialization.fourzmyuyx()) : null;
    }

    /** The body parameter's name ("" for a map that is the whole body), or null when it is none. */
    private static String parameterName(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof BodyParameter) return ((BodyParameter) a).value();
            if (a instanceof fourzmyuyx_2) return ((fourzmyuyx_2) a).fourzmyuyx();
            if (a instanceof fourzqeoltc) return ((fourzqeoltc) a).fourzmyuyx();
        }
        return null;
    }

    private static boolean onMainThread(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof TargetThread) return ((TargetThread) a).value() == ThreadType.MAIN;
            if (a instanceof fourfbhli) return ((fourfbhli) a).fourzmyuyx() == ThreadType.MAIN;
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Class<?> type, Method method, Object[] args, String baseUrl) throws ReflectiveOperationException {
        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        Map<String, Object> fields = new LinkedHashMap<>();
        RpcService.Callback callback = null;
        Type resultType = Object.class;
        boolean mainThread = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = (RpcService.Callback) args[i];
                if (types[i] instanceof ParameterizedType) resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                mainThread = onMainThread(annotations[i]);
                continue;
            }
            String name = parameterName(annotations[i]);
            if (name == null) continue;
            if (name.isEmpty() && args[i] instanceof Map) {
                fields.putAll((Map<String, Object>) args[i]);
            } else {
                fields.put(name, args[i]);
            }
        }
        RequestBody body;
        if (serializer(method) == fourwxhltgw.class) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                if (field.getValue() != null) form.add(field.getKey(), String.valueOf(field.getValue()));
            }
            body = form.build();
        } else {
            body = RequestBody.create(GSON.toJson(fields), JSON);
        }
        OkHttpClient.Builder client = CLIENT.newBuilder();
        long timeout = Math.max(timeout(type), timeout(method));
        if (timeout > 0) client.callTimeout(timeout, TimeUnit.MILLISECONDS);
        Interception interception = type.getAnnotation(Interception.class);
        if (interception != null && Interceptor.class.isAssignableFrom(interception.value())) {
            client.addInterceptor((Interceptor) interception.value().getDeclaredConstructor().newInstance());
        }
        Request request = new Request.Builder().url(baseUrl + path(type) + path(method)).post(body).build();
        final RpcService.Callback target = callback;
        final Type result = resultType;
        final Handler handler = mainThread ? new Handler(Looper.getMainLooper()) : null;
        client.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, () -> target.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    String text = r.body().string();
                    Object value = result == String.class ? text : GSON.fromJson(text, result);
                    deliver(handler, () -> target.onSuccess(value));
                } catch (IOException | RuntimeException e) {
                    IOException failure = e instanceof IOException ? (IOException) e : new IOException(e);
                    deliver(handler, () -> target.onFailure(failure));
                }
            }
        });
    }

    private static void deliver(Handler handler, Runnable delivery) {
        if (handler != null) handler.post(delivery);
        else delivery.run();
    }
}
