package com.didi.payment.base.interceptor;

import com.didi.sdk.business.api.UserSession;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the payment server's headers to a request: JSON answers and the signed-in user's token. */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("Accept", "application/json");
        String token = UserSession.getInstance().getToken();
        if (token != null) request.header("token", token);
        return chain.proceed(request.build());
    }
}
