/*
 * Sets up the pay SDK and the universal common-params layer so their requests are filled from the
 * current session and app config. init first registers a PayConfig.ParamProvider whose getters
 * read AppSession, AppConfigHolder and RequestEnvService each time they are called. It then
 * registers a params provider and a header provider with CommonParamsManager.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.PayConfig
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppSession
import com.peltelin.driver.app.third.net.CommonParamsHelper
import com.kf.universal.base.commonparams.CommonParamsManager
import com.kf.universal.base.commonparams.provider.HeaderProvider
import com.kf.universal.base.commonparams.provider.ParamsProvider
import android.content.Context

object PayInitHelper {

    @JvmStatic
    fun init(app: Application) {
        PayManager.getInstance().init(object : PayConfig.ParamProvider {
            override fun getToken(): String = AppSession.getToken()
            // The product id is wrapped in fixed parts; for example, productId "7" gives
            // "101-7-001".
            override fun getSourceId(): String =
                String.format("101-%s-001", AppConfigHolder.getInstance().productId)
            override fun getPayHost(): String = RequestEnvService.getInstance().payHost
            override fun getPlatformType(): Int = 2
        })
        // The universal pay SDK's requests carry the app's common parameters and the session's token.
        CommonParamsManager.getInstance().registerParamsProvider(object : ParamsProvider {
            override fun getParams(context: Context): HashMap<String, Any> =
                HashMap(CommonParamsHelper.getCommonParams(true).filterValues { it != null }.mapValues { it.value!! })
            // A missing token becomes an empty string instead of null.
            override fun getToken(context: Context): String = AppSession.getToken() ?: ""
        })
        CommonParamsManager.getInstance().registerHeaderProvider(HeaderProvider { hashMapOf("token" to (AppSession.getToken() ?: "")) })
    }
}
