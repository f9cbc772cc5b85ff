package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.commonparams.provider.ParamsProvider;
import com.kf.universal.base.holder.ConfigHolder;

import java.util.HashMap;
import java.util.Map;

/** The pay SDK's common parameters, from the provider the app registered with CommonParamsManager. */
public final class BaseParamUtils {
    private BaseParamUtils() {
    }

    /** A fresh map of the registered parameters (the token first); empty when none is registered. */
    public static HashMap<String, Object> getCommonParams(Context context) {
        ParamsProvider provider = ConfigHolder.getConfig();
        HashMap<String, Object> params = provider == null ? null : provider.getParams(context);
        return params == null ? new HashMap<>() : new HashMap<>(params);
    }

    public static Object getCommonParam(Context context, String key) {
        return getCommonParams(context).get(key);
    }

    /** A registered parameter as text, "" when it is not set. */
    public static String getParam(Context context, String key) {
        Object value = getCommonParam(context, key);
        return value == null ? "" : value.toString();
    }

    /** The registered parameters a request adds to its own. */
    public static Map<String, Object> getExtraParams(Context context) {
        return getCommonParams(context);
    }
}
