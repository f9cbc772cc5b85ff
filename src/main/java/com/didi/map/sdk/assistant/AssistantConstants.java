/*
 * Holds string keys and identifiers the assistant passes between components, the help text shown
 * when a query is not understood, and the numeric scene codes. Several keys carry a psnger_
 * prefix, marking them as passenger-side values, as the comment on PASSENGER_REC also says.
 */
package com.didi.map.sdk.assistant;

public class AssistantConstants {

    public static final String PARAM_CALLER = "param_caller";
    public static final String FLOAT_VIEW_TEXT = "float_view_text";
    public static final String FLOAT_VIEW_TYPE = "float_view_type";
    public static final String OLD_MAN_REC = "psnger_old_man_rec";
    /**
     * 搜索帮助文案
     */
    public static final String HELP_TEXT = "这可真是难为我了，小滴还是更擅长帮你查询地点";
    public static final String START_REC_PAGE = "start_rec_page";
    public static final String END_REC_PAGE = "end_rec_page";
    public static final String CRUISE = "cruise";
    /** 老人产品 */
    public static final String OLD_MAN_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";
    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";
    /** 乘客端补充的识别type */
    public static final String PASSENGER_REC = "psnger_rec";
    /**
     * Unlike the key constants above, this value is upper-case with underscores, so it is compared
     * as a scene identifier and not read as a key name.
     */
    public static final String SCENE_ONLINE_CAR_HAILING = "ONLINE_CAR_HAILING_PASSENGER";

    /**
     * 面板不同页面使用场景
     */
    public static class Scene {

        /**
         * Scene codes are consecutive ints from 1 to 5, and callers compare them by value.
         */
        public static final int SCENE_1 = 1;
        public static final int SCENE_2 = 2;
        public static final int SCENE_3 = 3;
        public static final int SCENE_4 = 4;
        public static final int SCENE_5 = 5;
    }
}
