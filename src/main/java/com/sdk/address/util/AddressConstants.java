/*
 * Holds shared keys and defaults for the address picker: toggle names, parameter keys, action
 * strings, language tags and integer page and mode codes. The final primitive and String fields
 * are compile-time constants that javac copies into every class using them, so a changed value
 * reaches callers only after they are recompiled. The non-final statics are read at runtime and
 * can be reassigned.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    public static final String ADDR = "addr";
    public static final String REC = "rec";
    public static final String CODE = "code";
    public static final int SECOND_MODE = 2;
    /**
     * Resolves to 2 through SECOND_MODE; DEFAULT_ADDRESS_TYPE below starts from the same value
     * but, being non-final, can diverge if reassigned.
     */
    public static final int DEFAULT_MODE = SECOND_MODE;
    /**
     * Toggle name queried by AbTestConfig.isEndDragMapEnabled; renaming it changes which remote
     * toggle is read.
     */
    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    public static final String ADDRESS_TYPE = "addressType";
    public static final String MAP_ADDRESS = "map-address";
    public static final int LIST_PAGE_TYPE = 1;
    public static final int CONFIRM_PAGE_TYPE = 2;
    public static int DEFAULT_ADDRESS_TYPE = SECOND_MODE;


    /**
     * The action strings share the sdk_address_ prefix; a sender and a receiver match only if they
     * use the identical string.
     */
    public static final String ACTION_DEPARTURE_SELECTED = "sdk_address_departure_selected_action";
    public static final String ACTION_REC_LEFT_DRAG = "sdk_address_rec_left_drag_action";
    public static final String ACTION_ADDRESS_SELECTED = "sdk_address_address_selected_action";
    public static final String ACTION_CITY_SELECTED = "sdk_address_city_selected_action";

    public static final String ACTION_CITY_SELECTED_FOR_INNER = "sdk_address_city_selected_action_for_inner";
    public static final String ACTION_UPDATE_COMPANY_ADDRESS = "sdk_address_update_company_address";
    public static final String ACTION_HOME_AND_COMPANY_SELECTED = "sdk_address_home_and_company_selected_action";

    public static final String ACTION_FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";
    public static final String ACTION_LOGOUT_BROADCAST = "sdk_address_logout_broadcast_action";

    public static final boolean IS_GLOBAL_FLAG = false;
    public static final boolean IS_DEFAULT_FLAG = false;

    public static final String LANG_EN_US = "en-US";
    public static final String LANG_ZH_CN = "zh-CN";

    public static final String REC_SWITCH = "rec_switch";
    public static final String NORESULT_SWITCH = "noresult_switch";
    public static final String SUG_SWITCH = "sug_switch";

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";
    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";
    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";
    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";
    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";
    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";


    /**
     * Both modes hold 1, so a comparison against 1 matches either.
     */
    public static final int MAP_CHOOSE_MODE_SUG = 1;
    public static final int MAP_CHOOSE_MODE_REC = 1;

    /**
     * These are non-final, so they are read when used, and any assignment affects every later
     * reader.
     */
    public static int DEFAULT_TAB_INDEX = 1;
    public static int MAX_RETRY_COUNT = 3;

    /**
     * SOURCE retention makes the compiler discard this annotation, so it never appears in class
     * files or to runtime reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourcePolicy {
    }

}
