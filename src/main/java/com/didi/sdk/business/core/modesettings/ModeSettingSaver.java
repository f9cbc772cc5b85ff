package com.didi.sdk.business.core.modesettings;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.Gson;

/**
 * Sends the edited settings to the server. Saved settings (the server's answer, or what was sent
 * when the answer holds none) go to ListenModeStore; on an error the stored ones stay.
 */
public final class ModeSettingSaver {
    public static final String METHOD = "gulfstream/driver/v1/dSaveListenMode";

    public interface SaveCallback {
        void onSuccess(ListenModeResponse response);

        void onFailure(ListenModeResponse response);
    }

    private ModeSettingSaver() {
    }

    public static void save(final ListenModeResponse settings, final SaveCallback callback) {
        NetRequest request = new NetRequest.RequestBuilder2().setMethod(METHOD)
                .setToken(RequestEnvService.getInstance().getLoginToken())
                .addParam("settings", new Gson().toJson(settings.data)).build();
        NetClient.getInstance().send(request, new NetRequestCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String id, ListenModeResponse result) {
                ListenModeResponse saved = result != null && result.data != null ? result : settings;
                ListenModeStore.getInstance().setResponse(saved);
                callback.onSuccess(saved);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                ModeSettingLogger.logDebug("save failed: " + (response == null ? null : response.errmsg));
                ModeSettingLogger.showToast(R.string.hh_modesettings_config_fail_toast);
                callback.onFailure(settings);
            }
        });
    }
}
