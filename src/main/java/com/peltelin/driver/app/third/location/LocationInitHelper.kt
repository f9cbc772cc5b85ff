/*
 * Sets up the location service with a fixed source type, tag and key name. Its delegate reports
 * whether the car is online and whether an order is being served, and supplies a city-update
 * provider. Once that is done, the default location plugin is started. The provider's city-update
 * interval and geo retry count are read from one feature toggle on each request. When the toggle
 * is not allowed, they fall back to twenty minutes and three retries.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import kotlin.jvm.JvmStatic

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"

    /**
     * These are the experiment parameter keys. time_interval is read in minutes and retry_count as
     * a plain count.
     */
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    // 默认值
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * A single shared provider instance. Its interval and retry getters query the toggle on every
     * call instead of caching values.
     */
    private val mCityUpdateProvider =
        object : LocationConfig.Delegate.CityUpdateProvider() {
            override fun getUserId(): String {
                return RequestEnvService.getInstance().getUserId()
            }

            // With default settings this passes 1,200,000 ms into ThreadUtils.adjustInterval,
            // which returns the value actually used.
            override fun getUpdateIntervalMs(): Long {
                return ThreadUtils.adjustInterval(getUpdateCityInterval())
            }

            override fun getMaxRetryCount(): Int {
                return getMaxRetryGeoCount()
            }

            // Always returns false, so this provider never asks for upload.
            override fun shouldUpload(): Boolean {
                return false
            }

            override fun getRequestPath(): String {
                return "dGeoReverse/index"
            }

        }


    @JvmStatic
    fun init(app: Application) {
        LocationService.getInstance().init(
            LocationConfig.Builder().context(app)
                .sourceType(SourceType.SourceTypeHonghu)
                .locationTag("gs")
                .enabled(true)
                .keyName("driver_key")
                .delegate(object : LocationConfig.Delegate {
                    override fun getCityUpdateProvider(): LocationConfig.Delegate.CityUpdateProvider {
                        return mCityUpdateProvider
                    }

                    override fun isCarOnline(): Boolean {
                        return CarStatusServices.getInstance().isOnline()
                    }

                    override fun hasServingOrder(): Boolean {
                        return OrderServingService.getInstance().hasServingOrder()
                    }
                })
                .build()
        )
        // The location SDK's plugin found through its SPI registration
        DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DEFAULT).start()
    }

    /**
     * 获取城市更新时间间隔
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val config: ToggleApi.Toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // When the toggle is off, the result is a fixed 20 minutes (1,200,000 ms), the same as the
        // default parameter value.
        if (!config.isAllowed()) {
            return (20 * 60 * 1000).toLong()
        }
        // The parameter is in minutes. For example, time_interval = 5 gives 300,000 ms.
        // Multiplying by a Long literal keeps large minute values from overflowing Int.
        return config.getExperiment().getParam(
            PARAM_TIME_INTERVAL,
            DEFAULT_CITY_ID_UPDATE_INTERVAL
        ) * 60000L
    }

    /**
     * 获取失败重试次数
     */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val config: ToggleApi.Toggle = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        // When the toggle is off, the experiment is not consulted. Otherwise retry_count is used,
        // with 3 as the default argument passed to getParam.
        if (!config.isAllowed()) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        return config.getExperiment()
            .getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }
}
