/*
 * Builds the shared request parameters and sends requests through a Requester. It also creates RPC
 * service proxies bound to one base URL. request and requestWithParams both start from a fresh
 * buildBaseParams map, and requestWithParams overlays the caller's entries on it. The map is
 * filled in layers: device info, then payment fields, then session and extra fields. A later put
 * replaces any earlier value under the same key.
 */
package com.kf.universal.base.http;

import android.content.Context;

import com.didi.sdk.security.SecurityUtil;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.security.safecollector.SafeCollector;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.BaseParamUtils;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";
    private Context context;
    private Requester requester;
    private UniversalPayParams payParams;
    private String baseUrl;

    /**
     * SystemUtil.init runs before anything here reads the version, model, channel or device id
     * through SystemUtil.
     */
    public HttpManager(Context context, UniversalPayParams params, String baseUrl) {
        SystemUtil.init(context);
        this.context = context;
        requester = new Requester();
        this.payParams = params;
        this.baseUrl = baseUrl;
    }


    /**
     * Each call builds a new RpcServiceFactory, and the proxy is created against the baseUrl given
     * to the constructor.
     */
    public <T extends RpcService> T createService(Class<T> claxx) {
        return new RpcServiceFactory(context)
                .newRpcService(claxx, baseUrl);
    }

    public Map<String, Object> request(Object object) {
        return requester.request(buildBaseParams(), object);
    }


    public Map<String, Object> requestWithParams(Map<String, String> params, Object object) {
         Map<String, String> baseParams = buildBaseParams();
         // When params is not empty, its values overwrite base values with the same key. For
         // example, a caller "lang" replaces "zh-CN".
         if (!com.didi.sdk.util.collection.CollectionUtil.isEmpty(params)) {
             baseParams.putAll(params);
         }
         return requester.request(baseParams, object);
    }


    /**
     * 公参组装
     */
    protected Map<String, String> buildBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        String versionName = SystemUtil.getVersionName(context);
        /**
         * 客户端版本
         */
        params.put("appversion", versionName);
        /**
         * 手机型号
         */
        params.put("model", SystemUtil.getModel());
        /**
         * 操作系统版本
         */
        params.put("os", android.os.Build.VERSION.RELEASE);
        /**
         * 渠道号
         */
        params.put("channel", SystemUtil.getChannelId());

        // Without payParams there is no oid, product_id or access_key_id, and no first token
        // value. The numeric ids become strings through concatenation with "".
        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", "" + payParams.bid);
            params.put("access_key_id", "" + payParams.accessKeyId);
            params.put("token", payParams.outToken);
        }

        // An exception here keeps the entries already put and skips the rest. If it fires before
        // token is put again, payParams.outToken remains the token.
        try {
            /**
             * 支持的语言
             */
            params.put("lang", "zh-CN");
            /**
             * 手机串号
             */
            params.put("suuid", SecurityUtil.getSuuid());
            /**
             * 设备指纹
             */
            String ddfp = SystemUtil.getIMEI();
            params.put("ddfp", ddfp);
            params.put("uuid", BaseParamUtils.getParam(context, "uuid"));
            // This replaces any token taken from payParams.outToken above.
            params.put("token", BaseParamUtils.getParam(context, "token"));
            params.put("app_uni_id", SafeCollector.getAppUniqueId(context));
            Map<String, Object> extraParams = BaseParamUtils.getExtraParams(context);
            // Extra entries go in last, so they override any earlier key. Entries with a null key
            // or null value are skipped, and the other values are stored as their toString.
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    params.put(entry.getKey(), entry.getValue().toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // the token is masked so it does not end up in the log
        Map<String, String> logParams = new HashMap<>(params);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        // logParams is a copy, so the returned map still carries the real token.
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());

        return params;
    }

}
