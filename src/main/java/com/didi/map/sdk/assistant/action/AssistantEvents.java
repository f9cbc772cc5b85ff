/*
 * Groups event-id strings into nested holder classes by area: traffic reporting, feature starts,
 * navigation and system actions. Each constant is only a string key, and code compares an action
 * string against these values with equals, as AssistantReporter.reportAction does for
 * CHAT_BROADCAST. So the string value, not the field name, is what must match.
 */
package com.didi.map.sdk.assistant.action;

/**
 * 语音助手中定义的事件action，这里的所有事件action本质不是指事件本身，而是唯一事件id字串
 */
public class AssistantEvents {
    /**
     * The nested holders are static, so constants are read as AssistantEvents.TrafficEvents.X
     * without creating any instance.
     */
    public static class TrafficEvents {
        // 用户退出了路况上报
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }

    /**
     * 功能触发事件
     */
    public static class FuncStartEvents {
        // 建议解释功能的启动
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";

        // 推荐功能打开
        public static final String REC_FUNC_START = "rec_func_star";

        // 出行建议启动功能
        public static final String SUG_FUNC_START = "sug_func_start";
    }

    /**
     * Navigation-screen ids cover voice broadcast, the traffic layer, route switching, along-route
     * search, traffic reports and the destination-replacement flow. The NAVI_END_REPLACE_* group
     * covers cancel, multiple results, single result, confirm, ignore and no result.
     */
    public static class NaviEvents {
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";              // 导航中打开路况
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";            // 导航中关闭路况
        public static final String NAVI_VOICE_ON = "navi_voice_on";                  // 打开导航播报
        public static final String NAVI_VOICE_OFF = "navi_voice_off";                // 关闭导航播报
        public static final String NAVI_VOICE_MAX = "navi_voice_max";                // 导航播报声音最大
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String CHANGE_ROAD = "change_road";                      // 切换路线
        public static final String NAVI_FUNC_START = "navi_func_start";              // 导航界面启动

        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";// 导航播报路面实况
        public static final String NAVI_VIEW_PART = "navi_view_part";                    // 导航打开局部路况
        public static final String NAVI_VIEW_FULL = "navi_view_full";                    // 导航打开全局路况
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";                // 切换导航模式
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";      // 切换导航播报员
        public static final String REFRESH_ROAD = "refresh_road";                        // 刷新路线
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";                // 打开/关闭路况图层
        public static final String NAVI_FUNC_STOP = "navi_func_stop";                    // 结束导航
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";          // 播报下一条导航提示

        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";              // 导航-切换路线

        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";          // 触发沿途搜功能
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String ETA_FUNC_START = "eta_func_start";                    // 触发ETA时间报备功能
        /**
         * The two traffic-report request ids share the same Chinese comment but differ in value,
         * one for the report type and one for the position, so they cannot be merged.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";   // 路况上报
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";    // 语音打开路况上报
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";    // 路况上报
        /**
         * The NAVI_END_REPLACE_* ids share one prefix, so keep each value distinct; a repeated
         * string would make two outcomes indistinguishable to an equals check.
         */
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";  //替换终点暂时不变

        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple"; //多结果选择
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";  //唯一结果点击
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";  //替换终点重新设置终点
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";  //没有搜索到想要的结果
    }

    /**
     * 系统事件
     */
    public static class SystemEvents {
        /**
         * CHAT_BROADCAST is the id that AssistantReporter.reportAction checks; when an action
         * equals it, a non-empty chat purpose is added to the tracked event.
         */
        public static final String CHAT_BROADCAST = "chat_broadcast";                    // 进行闲聊
        public static final String VOLUME_CHANGE = "volume_change";                      // 更改系统音量
        public static final String BRIGHT_CHANGE = "bright_change";                      // 更改屏幕亮度
        public static final String TELEVI_CHANGE = "televi_change";                      // 更改车内电视
        public static final String SHUTDOWN = "shutdown";                                // 关闭系统
        public static final String MAP_SCALE_CHANGE = "map_scale_change";                // 地图缩放
        public static final String MAP_THEME_CHANGE = "map_theme_change";                // 更换地图主题
        /**
         * IGNORE and EXCEPTION are generic ids. EXCEPTION_NET_UNAVAILABLE is a separate, whole
         * value rather than a suffix match, because comparison is by whole-string equality.
         */
        public static final String IGNORE = "ignore";                                    // 忽略某个动作
        public static final String EXCEPTION = "exception";                              // 处理异常发生
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable"; // 无法连接网络异常
        public static final String SHOW_NAVI_LINE = "show_navi_line";                    // 局部路线预览
        /**
         * The two pop_opt ids tell which popup button was pressed, cancel or confirm.
         */
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";                    // 弹窗点击取消
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";                  // 弹窗点击确认
    }
}
