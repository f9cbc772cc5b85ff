package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

/** Fetches the driver's listen-mode settings from the app's backend. */
public class ListenModeApi {
    public static final String METHOD = "gulfstream/driver/v1/dGetListenMode";

    public void request(final NetCallback<ListenModeResponse> callback) {
        NetRequest request = new NetRequest.RequestBuilder2().setMethod(METHOD)
                .setToken(RequestEnvService.getInstance().getLoginToken()).build();
        NetClient.getInstance().send(request, new NetRequestCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String id, ListenModeResponse result) {
                callback.onReceiveResponse(id, result);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                callback.onReceiveError(id, response);
            }
        });
    }
}
