/*
 * Sets up the map service, chooses the map vendor and gives the navigation settings store the
 * driver's details, all read from the user session, location service and app config. The map
 * service is not handed fixed driver data. It gets a provider that calls buildMapRouterDriverInfo,
 * so each time the provider is invoked the session is read again. The settings store, in contrast,
 * gets the values as they are when init runs.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.common.maptype.MapVendorSelector
import com.didi.map.setting.sdk.MapSettingStoreFactory
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapService
import com.didi.sdk.business.api.MapServiceConfig
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.protobuf.SourceType

object MapInitHelper {

    //地图数据，申请的key以及platform id
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
    private const val MAP_PRODUCT_ID = 0

    @JvmStatic
    fun init(app: Application) {
        // 地图服务
        MapService.getInstance().setConfig(
            MapServiceConfig.Builder().setApp(app).setSourceType(SourceType.SourceTypeHonghu)
                // 地图基础数据,导航数据
                .setDriverInfoProvider { buildMapRouterDriverInfo() }.build()
        )
        // 地图厂商: chosen by package name and toggles
        MapService.getInstance().setMapVendor(MapVendorSelector.selectVendor(null, app))
        // 导航设置: the settings store learns the driver
        val userSession = UserSession.getInstance()
        // These arguments are read once, here, so later session or city changes do not reach the
        // store through this call.
        MapSettingStoreFactory.getStore(app).setDriverInfo(userSession.driverId, LocationService.getInstance().cityId,
            userSession.driverPhoneNum, userSession.token, AppConfigHolder.getInstance().getBizType(), AppInfoService.getInstance().appVersion)
    }

    /**
     * Builds a new SugDriverInfo on every call. It copies the session credentials, city name and
     * app config ids, and adds fixed values for the road destination distance, access key, product
     * id and case id.
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        val driverInfo = SugDriverInfo()
        val userSession = UserSession.getInstance()
        driverInfo.token = userSession.token
        driverInfo.driverId = userSession.driverId
        driverInfo.driverPhoneNum = userSession.driverPhoneNum
        driverInfo.ticket = userSession.ticket

        driverInfo.cityName = LocationService.getInstance().cityName
        driverInfo.bizType = AppConfigHolder.getInstance().getBizType()
        driverInfo.roadDestDist = 3000

        driverInfo.accKey = MAP_ACCESS_KEY
        driverInfo.productId = MAP_PRODUCT_ID

        driverInfo.accessKeyId = AppConfigHolder.getInstance().getAccessKeyId()
        driverInfo.companyId = AppConfigHolder.getInstance().getCompanyId()
        driverInfo.appMarketChannel = AppConfigHolder.getInstance().getAppMarketChannel()
        // Driver Case Id
        driverInfo.caseId = "1"
        driverInfo.textCursorColor = AppConfigHolder.getInstance().getTextCursorColor()

        return driverInfo
    }
}
