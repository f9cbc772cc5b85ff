/*
 * Turns the calls of VerifyService into parameter maps and sends them through two VerifyRpc
 * instances built once in the constructor. The pay instance handles channel listing, binding and
 * identity checks; the common instance handles only the union-id lookup. Most methods build a
 * fresh HashMap, put numeric ids as decimal strings (12 becomes "12") and attach the shared common
 * parameters under publicParam. listChannelsWithParams instead adds its fields to the map returned
 * by commonParams. Results reach the caller only through the callback that was passed in.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.fourrdxbseuu;
import com.didichuxing.foundation.rpc.fourssdjbf;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.BaseParamUtils;

import java.util.HashMap;

public class VerifyServiceImpl implements VerifyService {
    private VerifyRpc verifyRpc;
    private VerifyRpc commonRpc;
    private Context context;

    public static final String sourceKey = "source";
    public static final String callerKey = "caller";
    public static final String appSourceKey = "appSource";

    public static final String codeKey = "code";
    public static final String openIdKey = "open_id";
    public static final String authCodeKey = "auth_code";
    public static final String openKeyParam = "open_key";
    public static final String opTypeKey = "op_type";
    public static final String appIdKey = "app_id";
    public static final String channelIdKey = "channel_id";
    public static final String unifiedProductIdKey = "unifiedProductId";
    public static final String businessChannelListKey = "businessChannelList";
    public static final String publicParamKey = "publicParam";
    public static final String tokenKey = "token";
    public static final String paramsKey = "params";
    public static final String priceKey = "price";
    public static final int openIdType = 1;
    public static final int authCodeType = 2;
    public static final int openKeyType = 3;

    public VerifyServiceImpl(Context context) {
        this.context = context;
        // Hosts come from the pay.service.host and common.service.host system properties, with
        // built-in defaults. The pay base also gets a wallet path appended; the common base does
        // not.
        verifyRpc = new fourrdxbseuu(context).fourzmyuyx(VerifyRpc.class, System.getProperty("pay.service.host", "https://pay.service.example") + "/web_wallet/passenger/pay");
        commonRpc = new fourrdxbseuu(context).fourzmyuyx(VerifyRpc.class, System.getProperty("common.service.host", "https://common.service.example"));
    }

    private HashMap<String, Object> commonParams() {
        return BaseParamUtils.getCommonParams(context);
    }

    @Override
    public void listChannels(fourssdjbf.fourzmyuyx_2<VerifyBean> callback) {
        // Sends null source and token, and productId and price of 0, which go out as "0".
        listChannelsWithParams(null, null, 0, false, 0, callback);
    }

    @Override
    public void listChannelsWithParams(String source, String token, int productId, boolean kycs, int price, fourssdjbf.fourzmyuyx_2<VerifyBean> callback) {
        // Fields go straight into the map from commonParams rather than under publicParam. Any
        // common entry with one of these keys is replaced, with null when a null argument is
        // passed.
        HashMap<String, Object> params = commonParams();
        params.put(tokenKey, token);
        params.put(unifiedProductIdKey, String.valueOf(productId));
        params.put(appSourceKey, source);
        params.put(priceKey, String.valueOf(price));
        verifyRpc.listChannels(params, callback);
    }

    @Override
    public void bindChannel(int channelId, String token, fourssdjbf.fourzmyuyx_2<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, token);
        params.put(channelIdKey, String.valueOf(channelId));
        // Common parameters travel as one nested value under publicParam, not merged into the top
        // level.
        params.put(publicParamKey, commonParams());

        verifyRpc.bindChannel(params, callback);
    }

    @Override
    public void verifyIdentity(int channelId, String token, int productId, int opType, String value, fourssdjbf.fourzmyuyx_2<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, token);
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(productId));

        // An empty fieldName marks an unknown opType. With opType 2 and value "abc", the map gets
        // op_type "2" and auth_code "abc". With opType 4, neither op_type nor the value is sent,
        // but the request still goes out.
        String fieldName = "";
        switch (opType) {
            case openIdType:
                fieldName = openIdKey;
                break;
            case authCodeType:
                fieldName = authCodeKey;
                break;
            case openKeyType:
                fieldName = openKeyParam;
                break;
            default:
        }
        if (!TextUtils.isEmpty(fieldName)) {
            params.put(opTypeKey, String.valueOf(opType));
            params.put(fieldName, value);
        }

        params.put(publicParamKey, commonParams());

        verifyRpc.verifyIdentity(params, callback);
    }

    @Override
    public void verifyIdentityWithToken(int channelId, int productId, fourssdjbf.fourzmyuyx_2<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // token 从公共参数中读取
        params.put(tokenKey, BaseParamUtils.getCommonParam(context, "token"));
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(productId));
        params.put(publicParamKey, commonParams());

        // Uses the /v2 identity path and sends no op_type or credential field, only token,
        // channel, product and common parameters.
        verifyRpc.verifyIdentityV2(params, callback);
    }

    @Override
    public void getUnionId(String appId, String code, fourssdjbf.fourzmyuyx_2<UnionIdBean> callback){
        HashMap<String, Object> params = new HashMap<>();
        params.put(codeKey, code);
        // Source and caller are fixed strings, and no common parameters are added to this request.
        params.put(sourceKey, "weixin_mini");
        params.put(callerKey, "pay_verify");
        params.put(appIdKey, appId);
        commonRpc.getUnionId(params, callback);
    }
}
