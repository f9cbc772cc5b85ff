/*
 * Shared constants: keys for service URLs, intent extras, push and payment messages, plus fixed
 * numbers for sentinels, retries, paging, a request code and popup sizes.
 */
package com.peltelin.driver.util;

public interface ParamKeys {

    /**
     * Keys name each URL by role; callers compare them as exact strings.
     */
    String API_URL_KEY = "api_url";
    String API_V2_URL_KEY = "api_v2_url";
    String API_V2_OTHER_URL_KEY = "api_v2_other_url";
    String SERV_STANDARD_URL_KEY = "serv_standard_url";
    String PASSPORT_URL_KEY = "passport_url";
    String FEE_DETAIL_URL_KEY = "fee_detail_url";

    /**
     * Generic sentinels; NO_VALUE is the same -1 that BackBarHelper uses for "unset".
     */
    String EMPTY_STRING = "";
    int ONE = 1;
    int ENABLED = 1;
    int NO_VALUE = -1;
    int DEFAULT_INT = 0;

    /**
     * A bare file name with no directory attached.
     */
    String DEV_CONFIG_FILE_NAME = "udache_dev.txt";

    /**
     * Two separate retry numbers; each caller chooses which one applies.
     */
    int DEFAULT_RETRY_COUNT = 10;
    int RETRY_LIMIT = 3;

    // Shared parameter keys
    String PARAM_MSG_KEY = "params_msg";
    String PARAM_TTS_KEY = "params_tts";
    String PARAM_SCENE_KEY = "params_scene";
    String PARAM_ORDER_TYPE_KEY = "params_order_type";
    String PARAM_PAY_STATUS_KEY = "params_pay_status"; // 支付状态
    String PARAM_OIDS_KEY = "params_oids";

    // 推送数据 （关键词）
    String PUSH_IP_KEY = "push_ip";
    String PUSH_PORT_KEY = "push_port";
    // 支付信息
    String MSG_PAY_KEY = "msg_pay";
    String MSG_ACTION_ANNOUNCE_KEY = "msg_action_announce";
    /**
     * Unlike its neighbours this value is upper case and must be matched exactly as written.
     */
    String ACTION_GET_PAYMENT_KEY = "ACTION_GET_PAYMENT";
    String MSG_EXTRA_PROTOBUF_BYTES_KEY = "msg_extra_protobuf_bytes";

    // 支付相关
    String PARAM_PAY_TYPE_TEXT_KEY = "params_pay_type_txt";
    String PARAM_NEW_ORDER_KEY = "params_new_order"; // new order params key

    String PARAM_OID_KEY = "params_oid";
    String PARAM_TRAVEL_ID_KEY = "params_travel_id";
    String PARAM_GOPICK_NEW_ORDER_KEY = "params_gopick_new_order";
    String PARAM_RUNNING_ORDER_RESULT_KEY = "param_running_order_result";
    String PARAM_COLLECT_INFO_KEY = "param_collect_info";
    String PARAM_END_CHARGE_RESPONSE_KEY = "params_end_charge_response";
    String ACTION_RUNNING_ORDER_RESULT_KEY = "action_running_order_result";

    String SHOW_DIALOG_CARD_KEY = "show_dialog_card";

    int PAGE_SIZE2 = 100;

    int REQUEST_CODE_GOPICK = 313;

    /**
     * Sizes carry no unit here; only MAX_DELAY_MS names its unit, milliseconds.
     */
    int POPUP_HEIGHT = 276;
    int MIN_POPUP_HEIGHT = 283;
    int DEFAULT_WIDTH = 280;
    int POPUP_WIDTH = 258;
    int MAX_POPUP_HEIGHT = 260;
    int SHEET_HEIGHT = 312;
    int MAX_DELAY_MS = 450;
}
