/*
 * Declares the four withholding-sign HTTP calls that SignServiceImpl invokes through a proxy built
 * by RpcServiceFactory. Each method takes a parameter map sent as the request body, serializes it
 * with Gson and deserializes the reply with Gson into the typed callback. All four callbacks are
 * marked for the main thread, so result handlers may touch UI directly. The methods differ only in
 * sub-path and response type: SignStatus for both queries, SignCancelResult for cancel, SignResult
 * for sign.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

/**
 * Type-level annotations set the shared path prefix, a header interceptor and a 30 * 1000 timeout
 * for the declared calls.
 */
@Path(value = "/web_wallet/passenger")
@Interception(value = HeaderInterceptor.class)
@Timeout(value = 30 * 1000)
public interface SignRpcApi extends RpcService {

    /**
     * Sign-info lookup; SignServiceImpl sends only the base parameters here.
     */
    @Path(value = "/withholdSignInfo")
    @Deserialization(value = GsonDeserializer.class)
    @com.didichuxing.foundation.rpc.annotation.Serialization(value = GsonSerializer.class)
    Object withholdSignInfo(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * Cancel request; the reply is parsed into SignCancelResult rather than SignStatus.
     */
    @Path(value = "/withholdCancel")
    @Deserialization(value = GsonDeserializer.class)
    @com.didichuxing.foundation.rpc.annotation.Serialization(value = GsonSerializer.class)
    Object withholdCancel(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback);

    /**
     * Polling query; the body carries polling_times, so the caller controls the attempt count.
     */
    @Path(value = "/withholdPollingQuery")
    @Deserialization(value = GsonDeserializer.class)
    @com.didichuxing.foundation.rpc.annotation.Serialization(value = GsonSerializer.class)
    Object withholdPollingQuery(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    /**
     * Starts a sign; the reply is parsed into SignResult.
     */
    @Path(value = "/withholdSign")
    @Deserialization(value = GsonDeserializer.class)
    @com.didichuxing.foundation.rpc.annotation.Serialization(value = GsonSerializer.class)
    Object withholdSign(@BodyParameter(value = "") Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignResult> callback);
}
