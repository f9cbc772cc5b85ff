/*
 * Reads three integer switches from a remote toggle's experiment parameters and exposes each one
 * as a boolean. The toggle is read once during object initialization and again whenever its
 * callback fires, so the getters reflect the latest refresh.
 */
package com.didi.sdk.foundation.net.apollo

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle

/**
 * 隐私参数 apollo
 */
object PrivacyParamsApollo {
    private const val TAG = "PrivacyParamsApollo"

    /**
     * Only the value 1 counts as on, so 0, 2 or a missing key all read as off.
     */
    private var allowOldPrivacyParamRemove: Int = 0
    private var allowOldPrivacyHeaderRemove: Int = 0
    private var allowNewPrivacy: Int = 0

    init {
        var toggle = ToggleService.getInstance().getToggle("kfdriver_privacy_remove_params") { toggle -> refreshConfig(toggle) }
        // Without this direct call, the flags would stay at 0 until the callback fires.
        refreshConfig(toggle)
    }

    fun allowOldPrivacyParamRemove(): Boolean {
        return allowOldPrivacyParamRemove == 1
    }

    // 删除旧隐私 header 开关
    fun allowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    // 是否允许新隐私参数
    fun allowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

    private fun refreshConfig(toggle: IToggle) {
        // A missing key yields 0, which turns a previously enabled switch off.
        allowOldPrivacyParamRemove = toggle.experiment.getInt("allow_old_privacy_param_remove", 0)
        allowOldPrivacyHeaderRemove = toggle.experiment.getInt("allow_old_privacy_header_remove", 0)
        allowNewPrivacy = toggle.experiment.getInt("allow_new_privacy", 0)

        // Logs all three values on every refresh, including the first one.
        ApiLogger.getInstance().info(
                TAG, "privacy params remove apollo: " +
                "allow_old_privacy_param_remove=" + allowOldPrivacyParamRemove +
                ", allow_old_privacy_header_remove=" + allowOldPrivacyHeaderRemove +
                ", allow_new_privacy=" + allowNewPrivacy
        )
    }
}
