/*
 * Turns assistant moments such as icon shown, opened, listening, action run, closed, downloads,
 * popups, guides and errors into named analytics events. Each public static method builds one
 * event through EventTracker.event, adds key/value params, then calls track; several also write a
 * local line through DebugLogger. Locations are flattened to a "lng,lat" string by the two private
 * formatters. Many methods add g_BizId=driving only while NaviModeHolder.isNaviMode() is true, so
 * the same call yields different params inside and outside navigation. The class keeps no state;
 * AssistantConfig supplies the product type and the close-time text.
 */
package com.didi.map.sdk.assistant.business;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.action.AssistantEvents.SystemEvents;
import com.didi.map.sdk.assistant.log.DebugLogger;
import com.didi.map.sdk.assistant.navi.NaviModeHolder;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class AssistantReporter {
    /**
     * Tag passed to DebugLogger for every local log line written by this class.
     */
    private static final String OMEGA_TAG = "AssistantOmega";

    /**
     * These are the performId codes decoded by reportListenEx: 1 maps to method "v" and 2 to "c".
     * TYPE_3 (3) is not a case there, so it falls to the default "a". The *_CODE strings hold the
     * same numbers as text.
     */
    public static final int TYPE_1 = 1;
    public static final String TYPE_1_CODE = "1";
    public static final int TYPE_2 = 2;
    public static final String TYPE_2_CODE = "2";
    public static final int TYPE_3 = 3;

    /**
     * Returns "" when either coordinate is exactly 0; otherwise longitude comes first. For
     * example, lat 39.9 and lng 116.4 give "116.4,39.9", while lat 0 with any lng gives "".
     */
    private static String formatLocation(double lat, double lng) {
        if (lat == 0 || lng == 0) {
            return "";
        }
        return lng + "," + lat;
    }

    /**
     * Uses the same lng,lat order as formatLocation, but only a null POI is mapped to "". Zero
     * coordinates are formatted as they are, because there is no zero check here.
     */
    private static String formatPoiLocation(RpcPoiBaseInfo poiBaseInfo) {
        if (poiBaseInfo == null) {
            return "";
        }
        return poiBaseInfo.lng + "," + poiBaseInfo.lat;
    }

    /**
     * 异常原因上报
     * @param reason 错误原因
     * @param gender 用户id
     */
    public static void reportExceptionReason(int reason, String gender) {
        // The gender argument is sent under the user_id key; only the reason is written to the
        // local log.
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistanceReportExceptionReason:" + "reason:" + reason);
        EventTracker.event("tech_map_assistant_exception_reason")
                .addParam("reason", reason)
                .addParam("user_id", gender)
                .track();
    }

    /**
     * 对语音助手的异常情况进行上传数据
     * @param type 异常类型
     * @param desc 异常描述
     */
    public static void reportError(int type, String desc) {
        // Logs and tracks the same type and desc, so a local log line can be matched to the
        // tracked error.
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistanceReportError:" + "type:" + type + ", desc:" + desc);
        EventTracker.event("tech_navi_android_assistant_error")
                .addParam("type", type)
                .addParam("desc", desc)
                .track();
    }

    /**
     * 语音助手数据上报
     * @param poiInfo poi
     * @param gender 用户id
     * @param pageName 所在页面
     * @param performId 打开语音助手的方式
     * @param eventId 会话id
     */
    public static void reportActive(RpcPoiBaseInfo poiInfo, String gender, String pageName, String performId, String eventId) {
        // product is read from the AssistantConfig singleton at call time, not taken from an
        // argument. gender goes out as user_id and eventId as session_id.
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_active_en")
                .addParam("location", formatPoiLocation(poiInfo))
                .addParam("user_id", gender)
                .addParam("page_id", pageName)
                .addParam("method", performId)
                .addParam("session_id", eventId)
                .addParam("product", AssistantConfig.get().getProductType());
        // g_BizId is attached only in navigation mode, so outside it the param is absent rather
        // than empty.
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }

    public static void reportListen(RpcPoiBaseInfo poiInfo, String text, String gender, String pageName, String performId, String eventId) {
        // Unlike reportActive, this event carries the caller's text and has no product param.
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_listen_sw")
                .addParam("location", formatPoiLocation(poiInfo))
                .addParam("user_id", gender)
                .addParam("text", text)
                .addParam("page_id", pageName)
                .addParam("method", performId)
                .addParam("session_id", eventId);
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }

    /**
     * actionText may be null; it is read only to decide whether to add chat_purpose. The action
     * and result params come from the separate string arguments.
     */
    public static void reportAction(ActionResult actionText, String gender, String sessionId, String action, String result) {
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_action_bt")
                .addParam("user_id", gender)
                .addParam("session_id", sessionId)
                .addParam("action", action)
                .addParam("action_result", result)
                .addParam("product", AssistantConfig.get().getProductType());
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        // chat_purpose is added only when the action equals CHAT_BROADCAST and getChatPurpose
        // returns a non-empty string. Any other action, or a null actionText, leaves the param
        // out.
        if (actionText != null && SystemEvents.CHAT_BROADCAST.equals(actionText.action)) {
            String chatBroadcast = actionText.getChatPurpose();
            if (!TextUtils.isEmpty(chatBroadcast)) {
                eventBuilder.addParam("chat_purpose", chatBroadcast);
            }
        }
        eventBuilder.track();
    }

    // 关闭语音助手时上报，performId映射为上报的method字母
    public static void reportListenEx(RpcPoiBaseInfo poiInfo, String pageName, String gender, String eventId, int performId) {
        // The parameter order differs from reportListen: pageName comes before gender, and
        // performId comes last as an int. The default letter "a" covers every unmapped code, so
        // performId 4 gives "f" while 3 or 0 gives "a".
        String method = "a";
        switch (performId) {
            case TYPE_1:
                method = "v";
                break;
            case TYPE_2:
                method = "c";
                break;
            case 4:
                method = "f";
                break;
            default:
                break;
        }
        // The log records the raw numeric performId, not the mapped letter sent in the event.
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistantCloseReport:" + "session_id:" + eventId +
                ", method:" + performId);
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_listen_ex")
                .addParam("location", formatPoiLocation(poiInfo))
                .addParam("user_id", gender)
                .addParam("session_id", eventId)
                .addParam("method", method)
                .addParam("page_id", pageName);
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        // text is read from AssistantConfig at close time and added only when non-empty, so an
        // empty or null value leaves the key out.
        String text = AssistantConfig.get().getText();
        if (!TextUtils.isEmpty(text)) {
            eventBuilder.addParam("text", text);
        }
        eventBuilder.track();
    }

    public static void reportIconShow(String gender, double lat, double lng, String pageName) {
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistantIconShow" + " page_id:" + pageName);
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", gender)
                .addParam("location", formatLocation(lat, lng))
                .addParam("page_id", pageName);
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }

    /**
     * Uses the same event name as reportIconShow, plus micpermission (1 when micOpen, else 0).
     * product is passed by the caller instead of read from AssistantConfig.
     */
    public static void reportIconShowDetail(String gender, double lat, double lng, String pageName, boolean micOpen, int product) {
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistantIconShow" + " page_id:" + pageName);
        EventTracker.EventBuilder eventBuilder = EventTracker.event("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", gender)
                .addParam("location", formatLocation(lat, lng))
                .addParam("page_id", pageName)
                .addParam("micpermission", micOpen ? 1 : 0)
                .addParam("product", product);
        if (NaviModeHolder.isNaviMode()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }

    /**
     * 下载数据上报
     * @param ecode 错误码
     */
    public static void reportDownloadError(int ecode) {
        // Unlike the other methods, this one sets g_BizId to driving unconditionally, without
        // checking navigation mode.
        EventTracker.EventBuilder event = EventTracker.event("tech__navi_hmi_didi_assistant_bt");
        event.addParam("g_BizId", "driving");
        event.addParam("errorcode", ecode);
        event.track();
    }

    public static void reportDownloadSuccess() {
        EventTracker.event("tech_navi_hmi_didi_assistant_download_success").track();
    }

    public static void reportDownloadBegin() {
        EventTracker.event("tech_navi_hmi_didi_assistant_download_begin").track();
    }


    /**
     * The error code is sent under the key type, not errorcode.
     */
    public static void reportHttpFail(String apiName, int errorCode) {
        EventTracker.event("tech_map_http_res_fail")
                .addParam("name", apiName)
                .addParam("type", errorCode)
                .track();
    }

    public static void reportOutwayClick() {
        EventTracker.event("pub_navi_hmi_didi_assistant_outway_bt").track();
    }

    /**
     * The three popup events send the same two params and differ only in their event name suffix:
     * ex, ck or sw.
     */
    public static void reportPopupException(double lat, double lng, String gender) {
        EventTracker.event("pub_driver_navi_hmi_didi_assistant_popup_ex")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .track();
    }

    public static void reportPopupClick(double lat, double lng, String gender) {
        EventTracker.event("pub_driver_navi_hmi_didi_assistant_popup_ck")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .track();
    }

    public static void reportPopupShow(double lat, double lng, String gender) {
        EventTracker.event("pub_driver_navi_hmi_didi_assistant_popup_sw")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .track();
    }

    /**
     * pageId is sent under text, while page_id is fixed to homepage. reportGuideShow sends the
     * same event name with page_id navi.
     */
    public static void reportHomeGuideShow(double lat, double lng, String gender, String pageId) {
        EventTracker.event("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .addParam("text", pageId)
                .addParam("page_id", "homepage")
                .track();
    }

    /**
     * Shares its event name with reportGuideClick; the fixed page_id (homepage here, navi there)
     * is the only difference.
     */
    public static void reportHomeGuideClick(double lat, double lng, String gender, String pageId) {
        EventTracker.event("driver_navi_hmi_didi_assistant_guide_ck")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .addParam("text", pageId)
                .addParam("page_id", "homepage")
                .track();
    }

    public static void reportGuideClick(double lat, double lng, String gender, String pageId) {
        EventTracker.event("driver_navi_hmi_didi_assistant_guide_ck")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .addParam("text", pageId)
                .addParam("page_id", "navi")
                .track();
    }

    public static void reportGuideShow(double lat, double lng, String gender, String pageId) {
        EventTracker.event("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .addParam("location", formatLocation(lat, lng))
                .addParam("user_id", gender)
                .addParam("text", pageId)
                .addParam("page_id", "navi")
                .track();
    }

    /**
     * traceId is sent under the passenger_id key.
     */
    public static void reportChangeDestination(String traceId, String tripid, String destPoiType, String actionType) {
        EventTracker.event("pub_navi_voiceassistant_changedestination_en")
                .addParam("passenger_id", traceId)
                .addParam("tripid", tripid)
                .addParam("poi_type", destPoiType)
                .addParam("action_type", actionType)
                .track();
    }

    public static void reportWakeSceneError(int errorCode) {
        EventTracker.event("tech_map_assistant_wakescene_error")
                .addParam("errorcode", errorCode)
                .track();
    }

    /**
     * Params are remapped: sessionId goes under time, text under target_page_id and method under
     * target_type. g_menuid is always driving.
     */
    public static void reportTargetSelect(String gender, String sessionId, double lat, double lng, String pageId, String text, String method) {
        EventTracker.event("pub_navi_voiceassistant_target_en")
                .addParam("user_id", gender)
                .addParam("time", sessionId)
                .addParam("location", formatLocation(lat, lng))
                .addParam("from_page_id", pageId)
                .addParam("target_page_id", text)
                .addParam("target_type", method)
                .addParam("g_menuid", "driving")
                .track();
    }

    /**
     * sessionId is sent under the method key, and isOuter as the boolean outer param.
     */
    public static void reportRecordRelease(String sessionId, boolean isOuter) {
        DebugLogger.getInstance().log(OMEGA_TAG, "didiAssistantOnRecordRelease");
        EventTracker.event("tech_map_assistant_record_source")
                .addParam("method", sessionId)
                .addParam("outer", isOuter)
                .track();
    }

}
