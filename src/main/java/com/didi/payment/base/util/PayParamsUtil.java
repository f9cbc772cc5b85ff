package com.didi.payment.base.util;

import android.content.Context;

import com.didi.payment.base.utils.ParamUtil;
import com.didi.sdk.business.api.LocationService;

import java.util.HashMap;

/** The payment pages' common parameters: the base parameters with the current city ("city_id"). */
public final class PayParamsUtil {
    private PayParamsUtil() {
    }

    public static HashMap<String, Object> getCommonParams(Context context) {
        HashMap<String, Object> params = ParamUtil.getBaseParams(context);
        params.put("city_id", LocationService.getInstance().getCityId());
        return params;
    }
}
