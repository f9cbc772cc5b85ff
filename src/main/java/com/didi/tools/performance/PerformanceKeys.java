/*
 * Holds the string keys for performance report maps, grouped into a basics section and a custom
 * section, plus launch-mode codes. launchModeName turns a launch-mode code into its display label
 * for the launchModeName key. The keys are plain constants; nothing in this class reads or checks
 * them.
 */
package com.didi.tools.performance;

public class PerformanceKeys {

    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String PLATFORM_ANDROID = "android";

    public static final String KEY_MAIN_PAGE_NAME = "main_page_name";
    public static final String KEY_PROCESS1 = "process1";
    public static final String KEY_PROCESS2 = "process2";

    //#region Basics 节点
    public static final String KEY_BASICS = "basics";

    public static final String _KEY_LAUNCH_MODE = "launchMode";  //启动模式:1 launch启动 ;2 拉端启动 ;3 自启动
    public static final int LAUNCH_MODE_LAUNCH = 1;
    public static final int LAUNCH_MODE_PULL = 2;
    public static final int LAUNCH_MODE_SELF_START = 3;
    /**
     * Maps codes 1, 2 and 3 to their Chinese labels; any other code, including 0, yields an empty
     * string rather than null, so callers can store the result without a null check.
     */
    public static String launchModeName(int launchMode) {
        switch (launchMode) {
            case LAUNCH_MODE_LAUNCH: return "launch启动";
            case LAUNCH_MODE_PULL: return "拉端启动";
            case LAUNCH_MODE_SELF_START: return "自启动";
            default: return "";
        }
    }

    public static final String KEY_LAUNCH_MODE_NAME = "launchModeName";
    public static final String KEY_TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String KEY_TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String KEY_FIRST_LOAD_COST = "first_load_cost";
    public static final String KEY_ENTIRE_LOAD_COST = "entire_load_cost";

    public static final String KEY_STAGES_TOTAL_DURATION = "stages_total_duration";


    public static final String KEY_EXCLUDE_TIMES = "excludeTimes";
    //#endregion

    //#region 自定义节点
    public static final String KEY_CUSTOMS = "customs";
    public static final String KEY_PAGES = "pages";
    public static final String KEY_PAGE_TOTAL_COST = "page_total_cost";
    public static final String KEY_APIS = "apis";
    public static final String KEY_API_TOTAL_COST = "api_total_cost";
    public static final String KEY_STAGES = "stages";
    public static final String KEY_IMPORTANCE = "importance";

    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TOTAL_COST = "total_cost";
//endregion



}
