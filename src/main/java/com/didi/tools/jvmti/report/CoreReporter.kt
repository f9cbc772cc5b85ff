/*
 * Implements Reporter by passing every event straight to Omega.trackEvent, and holds shared key
 * strings for callers to build event maps.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val JVMTI_STATE = "jvmti_state"
    private const val REPORT_KEY = "tech_jvmti_apm"
    const val INFO = "info"
    const val ENABLE = "enable"
    const val DISABLE = "disable"
    const val ERROR = "error"

    /**
     * 上报APM
     */
    fun report(value: Map<String, Any>) {
        // Routes through the two-argument report, so every APM map is tracked under the fixed
        // private REPORT_KEY event name.
        report(REPORT_KEY, value)
    }

}
