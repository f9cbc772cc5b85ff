/*
 * Runs a face-verify intercept for an order-serving screen. A non-null InterceptModel is wrapped
 * into a CarStatusModel that carries a result callback, and that model is handed to
 * CarStatusServices. The callback settles the outcome: success clears OrderCache, and failure
 * finishes the given Activity.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.CarStatusModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class ServingInterceptUtil {

    companion object {

        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            // A null model does nothing: nothing is logged, no status is sent and no callback is
            // registered.
            model ?: return
            ApiLogger.getInstance().info(TAG, "enter serving intercept, type = ${model.type}")

            val builder = CarStatusModel.Builder()
            builder.setCallback(object : IDiFaceVerifyResultCallback {

                override fun onResult(success: Boolean) {
                    ApiLogger.getInstance().info(TAG, "serving intercept-face result：$success")
                    if (success) {
                        OrderCache.getInstance().clear()
                    } else {
                        context.finish()
                    }
                }
            })
            val interceptModel = builder.build(model)

            CarStatusServices.getInstance().sendStatus(interceptModel)
        }
    }
}
