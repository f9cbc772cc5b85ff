package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.tools.utils.ThreadUtils;

import okhttp3.Request;
import okhttp3.Response;

/** Gets a voice file's bytes on a worker; answers on the main thread with the url as first argument. */
public final class DownloadTask {
    public void execute(NetCallback<byte[]> callback, String url) {
        ThreadUtils.execute(() -> {
            try (Response response = NetClient.getInstance().getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    BaseNetResponse error = new BaseNetResponse(response.code(), response.message());
                    ThreadUtils.runOnMainThread(() -> callback.onReceiveError(url, error));
                    return;
                }
                byte[] data = response.body().bytes();
                ThreadUtils.runOnMainThread(() -> callback.onReceiveResponse(url, data));
            } catch (Exception e) {
                BaseNetResponse error = new BaseNetResponse(-1, String.valueOf(e.getMessage()));
                ThreadUtils.runOnMainThread(() -> callback.onReceiveError(url, error));
            }
        });
    }
}
