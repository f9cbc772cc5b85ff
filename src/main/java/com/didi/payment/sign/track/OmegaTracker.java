/*
 * Sends analytics events through OmegaSDK: general events gain passenger and city ids from the
 * common payment params, and bind errors map a channel code to an event id.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.util.PayParamsUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {
    public static void trackEvent(Context context, String eventId) {
        // Passes a fresh mutable map so the two id entries can be added.
        trackEvent(context, eventId, new HashMap<String, Object>());
    }

    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        // The caller's map is written to directly, so it must be mutable and keeps the added ids
        // afterwards.
        Map<String, ? extends Object> map = PayParamsUtil.getCommonParams(context);
        params.put(TrackingConstants.ParamKeys.passengerId, map.get("uid"));
        params.put(TrackingConstants.ParamKeys.cityId, map.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackBindError(int channelId, String msg) {
        String eventId = null;
        // only these channel codes report a bind error event
        switch (channelId) {
            case 134:
                eventId = TrackingConstants.EventIds.passwordFreeAlipayBindError;
                break;
            case 133:
                eventId = TrackingConstants.EventIds.passwordFreeWechatBindError;
                break;
            case 194:
                eventId = TrackingConstants.EventIds.passwordFreeWechatBindError;
                break;
        }
        // Any other channel code leaves eventId null, so nothing is sent.
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("errMsg", msg);
            OmegaSDK.trackEvent(eventId, "", map);
        }
    }
}
