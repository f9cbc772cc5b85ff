/*
 * Counts location-upload errors in shared companion-object state and sends one tracking event each
 * time the count reaches a limit read from a remote toggle. The companion's init passes itself as
 * the toggle's change listener and sets the first limit, so later toggle changes replace the
 * limit. trackLocReportErr adds to the count and fires the event, and resetLocReportErrCount lets
 * callers clear the count.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.Tracker
import com.didichuxing.apollo.sdk.IToggle

/**
 * 坐标流上传异常监控，连续上传失败达到指定次数时上报一次埋点
 *
 * 监控与apollo开关("kfdriver_mixing_err_report")及实验参数(loc_report_err_count_down:次数)绑定，
 * 开关关闭或参数不大于0时监控禁用
 *
 * 监控开关实时监听apollo开关变化
 *
 */
public class LocationReportTrackUtil {

    public companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        public const val ERR_TYPE_LOC_EMPTY: Int = 1
        public const val ERR_TYPE_REPORT_EXCEPTION: Int = 2
        public const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED: Int = 3
        public const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED: Int = 4
        public annotation class LocReportErrType

        /**
         * Errors counted since the last event or reset; a change to the limit does not clear it.
         */
        private var locUploadErrCount = 0
        private var locUploadErrCountLimit = 0

        init {
            val toggle = ToggleManager.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        /**
         * Runs from init and on each toggle change, replacing only the limit, so if the limit is
         * lowered below the current count, the next error fires at once.
         */
        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                val experiment = toggle.experiment()
                locUploadErrCountLimit = experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }

            if (locUploadErrCountLimit > 0) {
                ApiLogger.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                ApiLogger.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        // 累计失败次数，达到上限时上报埋点并重新计数
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // Returns before counting, so errors while monitoring is off never add toward a later
            // limit.
            if (locUploadErrCountLimit <= 0) return
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                ApiLogger.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                Tracker.getInstance().track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
