package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetClient;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import org.json.JSONObject;

/**
 * The driver config from the server (POST baseUrl + path). A failed or malformed answer keeps the
 * config in force, at first the empty defaults.
 */
public final class DriverConfigService implements ConfigServiceProvider {
    private static final String TAG = "DriverConfigService";
    private static final DriverConfigService instance = new DriverConfigService();
    private ConfigOptions options;
    private volatile JSONObject data = new JSONObject();
    private Config.Callback loadedListener;

    private DriverConfigService() {
    }

    public static DriverConfigService getInstance() { return instance; }

    /** Keeps the options and fetches the config. */
    public void init(ConfigOptions options) {
        this.options = options;
        refresh(null);
    }

    /** loadedListener hears each config the server gives. */
    public void setLoadedListener(Config.Callback loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void refresh(Config.Callback callback) {
        if (options == null) return;
        NetRequest request = new NetRequest.RequestBuilder().setUrl(options.getBaseUrl() + options.getPath()).build();
        NetClient.getInstance().send(request, new NetRequestCallback<String>() {
            @Override
            public void onReceiveResponse(String id, String result) {
                try {
                    JSONObject answer = new JSONObject(result);
                    if (answer.optInt("errno", -1) == 0 && answer.optJSONObject("data") != null) {
                        data = answer.getJSONObject("data");
                        if (loadedListener != null) loadedListener.onConfigLoaded(getConfig());
                    } else {
                        ApiLogger.getInstance().error(TAG, "config refused: " + result);
                    }
                } catch (Exception e) {
                    ApiLogger.getInstance().error(TAG, "config unreadable: " + result, e);
                }
                if (callback != null) callback.onConfigLoaded(getConfig());
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                ApiLogger.getInstance().error(TAG, "config request failed: " + (response == null ? null : response.errmsg));
                if (callback != null) callback.onConfigLoaded(getConfig());
            }
        });
    }

    @Override
    public Config getConfig() {
        final JSONObject current = data;
        return new Config() {
            @Override public String getString(String key, String def) { return current.optString(key, def); }

            @Override public int getInt(String key, int def) { return current.optInt(key, def); }
        };
    }
}
