/*
 * Initializes the DRN service with a network config built from three parts: a client bound to the
 * current environment host, a header provider and a parameter provider.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.DRNConfig
import com.didi.sdk.business.api.DRNService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.peltelin.driver.app.third.net.CommonParamsHelper
import kotlin.jvm.JvmStatic

object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DRNService.getInstance().init(
            DRNConfig.Builder().apply {
                netConfig(
                    DRNConfig.NetConfig.Builder().apply {
                        netClient(NetClient.create(RequestEnvService.getInstance().getHost()))
                        // This header lambda always returns an empty map, so the config adds no
                        // extra headers.
                        headersProvider { emptyMap<String, Any?>() }
                        // The parameter lambda calls the helper with true each time it is invoked,
                        // rather than holding one fixed map.
                        paramsProvider { CommonParamsHelper.getCommonParams(true) }
                    }.build()
                )
            }.build(app)
        )
    }
}
