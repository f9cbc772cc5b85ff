/*
 * Holds the idle-dispatch settings read from the Apollo toggle "kfdriver_push_idle_action": an
 * allow flag, a backup delay, and comma-separated brand and model allowlists. They are loaded once
 * when the object is first used, and applyConfig is also passed to getToggle as a callback that
 * overwrites the same fields. allowIdleAction() combines the flag with allowlist checks against
 * the current device's brand and model. getBackTimeMs() exposes the delay.
 */
package com.didi.sdk.foundation.push.didi.idle

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloApi
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

object PushIdleActionApollo {

    private const val logTag = "PushIdleActionApollo"

    private const val DEFAULT_BACK_TIME_MS = 5 * 1000

    /**
     * apollo toggle
     */
    private var allowIdleAction = false

    /**
     * 等待push空闲的兜底时间，单位：ms
     */
    private var backTimeMs = DEFAULT_BACK_TIME_MS

    /**
     * 不限制所有型号通过
     */
    private const val whiteAllDefault: String = "all"
    private val whiteModels = HashSet<String>()
    private val whiteBrands = HashSet<String>()

    /**
     * Runs on first access to the object, so the fields are filled before any public method reads
     * them.
     */
    init {
        val keyIdleAction = "kfdriver_push_idle_action"
        val toggle =
            ApolloApi.getInstance().getToggle(keyIdleAction) { applyConfig(it) }
        applyConfig(toggle as IToggle)
    }

    private fun applyConfig(toggle: IToggle) {

        allowIdleAction = toggle.allow()

        // DEFAULT_BACK_TIME_MS (5000) is passed as the fallback for a missing parameter.
        backTimeMs =
            toggle.experiment.getParam("back_time_ms", DEFAULT_BACK_TIME_MS)

        // Clearing before refilling keeps entries from an earlier config out of the new set.
        whiteBrands.clear()
        val toggleWhiteBrands =
            toggle.experiment.getParam("white_brands", "") as String
        // Entries are not trimmed, so "a, b" stores "a" and " b", and matching is exact.
        val split = toggleWhiteBrands.split(",")
        for (brand in split) {
            whiteBrands.add(brand)
        }

        whiteModels.clear()
        val toggleWhiteModels =
            toggle.experiment.getParam("white_models", "") as String
        val split2 = toggleWhiteModels.split(",")
        for (model in split2) {
            whiteModels.add(model)
        }
        ApiLogger.getLogger().info(
            logTag, "push idle action: " +
                    "allow=$allowIdleAction, " +
                    "back_time_ms=$backTimeMs, " +
                    "white_brands=$toggleWhiteBrands, " +
                    "white_models=$toggleWhiteModels"
        )

    }

    /************************************   外部 public   ****************************************/

    /**
     * 是否允许从msgQueueIdleHandler分发
     */
    @JvmStatic
    fun allowIdleAction(): Boolean {
        if (!allowIdleAction) {
            ApiLogger.getLogger().info(logTag, "push idle action not allow")
            return false
        }

        // 判断白名单
        val isMatchBrand = whiteBrands.contains(whiteAllDefault)
                || whiteBrands.contains(DeviceInfo.brand())

        // Each list passes on its own, either through the "all" entry or an exact match. For
        // example, white_brands "all" with white_models "m1" allows only devices whose model is
        // "m1".
        val isMatchModel = whiteModels.contains(whiteAllDefault)
                || whiteModels.contains(DeviceInfo.model())

        ApiLogger.getLogger().info(
            logTag,
            "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel,"
                    + " current device brand=${DeviceInfo.brand()},"
                    + " current device model=${DeviceInfo.model()}"
        )

        // Both lists must pass, on top of the toggle allowing the action.
        return isMatchBrand && isMatchModel
    }

    /**
     * Returns whatever value applyConfig stored last.
     */
    @JvmStatic
    fun getBackTimeMs(): Int {
        return backTimeMs
    }


}
