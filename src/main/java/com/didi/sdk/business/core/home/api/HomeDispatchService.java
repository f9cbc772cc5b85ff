package com.didi.sdk.business.core.home.api;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import com.didi.sdk.business.api.ActivityHelper;
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom;
import com.didi.sdk.business.core.carstatus.api.model.CommonInterceptModel;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.didi.sdk.business.core.carstatus.common.CommonInterceptProcessor;
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.annotations.SerializedName;

/**
 * The home dispatch business: sends a dispatch event of the signed-in driver to the server. An
 * answer that carries an intercept (a dialog, a page, a face check, the order-boom dialog) shows it and fails the event.
 */
public final class HomeDispatchService implements DispatchBusinessServiceProvider {
    static final String API = "dDispatchEvent";
    private static final HomeDispatchService instance = new HomeDispatchService();

    private HomeDispatchService() {
    }

    public static HomeDispatchService getInstance() { return instance; }

    @Override
    public void dispatch(String token, int eventType, Callback callback) {
        NetRequest request = new NetRequest.RequestBuilder().setApi(API)
                .addParam("token", token).addParam("event_type", eventType).build();
        NetClient.getInstance().send(request, new NetRequestCallback<DispatchResponse>() {
            @Override
            public void onReceiveResponse(String id, DispatchResponse result) {
                CommonInterceptModel intercept = result == null || result.data == null ? null : result.data.intercept;
                HookInfoBoom boom = result == null || result.data == null ? null : result.data.hookInfoBoom;
                Activity top = ActivityHelper.getInstance().getTopActivity();
                if (boom != null) {
                    OrderBoomInterceptDialog.Companion.show(top instanceof FragmentActivity ? (FragmentActivity) top : null, boom);
                    if (callback != null) callback.onFail(result);
                } else if (intercept != null && CommonInterceptProcessor.handleIntercept(new InterceptParam(intercept, null, null))) {
                    if (callback != null) callback.onFail(result);
                } else if (callback != null) {
                    callback.onSuccess(result == null ? null : result.data);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                if (callback != null) callback.onFail(response);
            }
        });
    }

    /** The server's answer to a dispatch event. */
    public static final class DispatchResponse extends BaseNetResponse {
        public Data data;

        public static final class Data {
            public CommonInterceptModel intercept;
            /** The order-boom intercept: the boom dialog shows instead of going on. */
            @SerializedName("hook_info_boom")
            public HookInfoBoom hookInfoBoom;
        }
    }
}
