/*
 * Turns each SignService call into a request map and sends it through a SignRpcApi proxy. The
 * constructor resolves the base URL and builds the proxy once. Each call then starts from the
 * context's base parameters, adds its own keys and dispatches. Optional string fields are sent
 * only when non-empty, and action_type only when positive. Channel 194 also gets sign_scene=1 on
 * sign, cancel and polling.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.ParamUtil;
import com.didi.payment.base.utils.UrlUtil;
import com.didi.payment.sign.sdk.open.constants.ChannelIds;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignServiceImpl implements SignService {

    /**
     * Created once in the constructor and shared by all four operations.
     */
    private SignRpcApi signRpcApi;

    /**
     * Kept so createParams can fetch base parameters on every request.
     */
    private Context context;

    public static final String KEY_BIND_TYPE = "bind_type";

    public static final String KEY_CHANNEL_ID = "channel_id";

    public static final String KEY_SIGN_CHANNEL_APPID = "sign_channel_appid";

    public static final String KEY_RETURN_URL = "return_url";

    public static final String KEY_CALLBACK_PARAMS = "callback_params";

    public static final String KEY_SIGN_SCENE = "sign_scene";

    public static final String KEY_SIGN_SCENE_ALT = "sign_scene";

    public static final String KEY_ACTION_TYPE = "action_type";

    public static final String KEY_POLLING_TIMES = "polling_times";

    public SignServiceImpl(Context context) {
        this.context = context;
        // TextUtils.isEmpty covers both null and "", so either result falls back to a fixed
        // default host.
        String baseUrl = UrlUtil.getBaseUrl(context);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "https://pay.example";
        }

        // Builds the SignRpcApi implementation rooted at baseUrl; requests go through it only
        // after this assignment.
        RpcServiceFactory factory = new RpcServiceFactory(context);
        signRpcApi = factory.newRpcService(SignRpcApi.class, baseUrl);
    }

    /**
     * Every request map starts from ParamUtil's base parameters for the stored context; callers
     * then add keys to the returned map.
     */
    private HashMap<String, Object> createParams() {
        return ParamUtil.getBaseParams(context);
    }

    @Override
    public void sign(int channelId, int bindType, String signChannelAppid, String returnUrl, String callbackParams, RpcService.Callback<SignResult> callback) {
        // bind_type and channel_id are always sent; the optional strings below are omitted when
        // null or empty, so the server sees no key rather than an empty value.
        HashMap<String, Object> params = createParams();
        params.put(KEY_BIND_TYPE, bindType);
        params.put(KEY_CHANNEL_ID, channelId);

        if (!TextUtils.isEmpty(signChannelAppid)) {
            params.put(KEY_SIGN_CHANNEL_APPID, signChannelAppid);
        }

        if (!TextUtils.isEmpty(returnUrl)) {
            params.put(KEY_RETURN_URL, returnUrl);
        }

        // Only channel 194 adds sign_scene=1; channelId 134, for example, sends no sign_scene key.
        if (channelId == ChannelIds.channel194) {
            params.put(KEY_SIGN_SCENE, 1);
        }

        if (!TextUtils.isEmpty(callbackParams)) {
            params.put(KEY_CALLBACK_PARAMS, callbackParams);
        }

        signRpcApi.withholdSign(params, callback);
    }

    @Override
    public void cancelSign(int channelId, int actionType, RpcService.Callback<SignCancelResult> callback) {
        HashMap<String, Object> params = createParams();
        params.put(KEY_CHANNEL_ID, channelId);
        // Zero or negative action types are left out; actionType 0 sends no action_type, while 2
        // sends action_type=2.
        if (actionType > 0) {
            params.put(KEY_ACTION_TYPE, actionType);
        }

        if (channelId == ChannelIds.channel194) {
            params.put(KEY_SIGN_SCENE, 1);
        }
        signRpcApi.withholdCancel(params, callback);
    }

    @Override
    public void queryStatus(int channelId, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback) {
        HashMap<String, Object> params = createParams();
        params.put(KEY_CHANNEL_ID, channelId);
        // polling_times is sent unconditionally, including a value of 0.
        params.put(KEY_POLLING_TIMES, pollingTimes);
        if (actionType > 0) {
            params.put(KEY_ACTION_TYPE, actionType);
        }

        // Same channel-194 rule as sign and cancelSign.
        if (channelId == ChannelIds.channel194) {
            params.put(KEY_SIGN_SCENE, 1);
        }
        signRpcApi.withholdPollingQuery(params, callback);
    }

    @Override
    public void querySignStatus(RpcService.Callback<SignStatus> callback) {
        HashMap<String, Object> params = createParams();
        // No channel_id is added here, so the channel-194 sign_scene rule cannot apply to this
        // query.
        signRpcApi.withholdSignInfo(params, callback);
    }
}
