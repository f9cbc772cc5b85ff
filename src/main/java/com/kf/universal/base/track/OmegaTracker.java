/*
 * Sends events to OmegaSDK. When PayParamsHolder has params, it first adds the business id, order
 * id, order status, car level and source taken from them; with no params, the event info is passed
 * on unchanged, null included.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.base.commonparams.provider.PayParamsHolder;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, Object> eventInfo) {
        UniversalPayParams params = PayParamsHolder.getParams();
        if (params != null) {
            // A caller's map is modified in place, and a null map is replaced with a new one only
            // when there are params to add.
            eventInfo = eventInfo == null ? new HashMap<String, Object>() : eventInfo;
            eventInfo.put(TrackConstants.ParamKeys.businessIdKey, params.bid);
            eventInfo.put(TrackConstants.ParamKeys.orderIdKey, params.oid);
            eventInfo.put(TrackConstants.ParamKeys.orderStatusKey, params.orderStatus);
            eventInfo.put(TrackConstants.ParamKeys.carlevelKey, params.carLevel);
            // Prepay params always report source 1, whatever params.source holds.
            eventInfo.put(TrackConstants.ParamKeys.sourceKey, params.isPrepay ? 1 : params.source);
        }

        OmegaSDK.trackEvent(eventId, eventInfo);
    }
}
