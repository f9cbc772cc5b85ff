/*
 * Sets up the DRN runtime and opens DRN pages in DriverRNActivity. init saves the config and
 * initializes DRNCoreHelper. Only when that helper reports enabled does init build an instance
 * config that sends DRN logs to ApiLogger under TAG, adds debug flags for debuggable builds and
 * calls AppHolder.init. Routing turns a page scheme into a URL, checks the context and URL, then
 * starts the activity with parameters whose delegate tracks the created activity and handles the
 * load result.
 */
package com.didi.sdk.foundation.drn

import android.app.Activity
import android.content.Context
import com.didi.drn.AppHolder
import com.didi.drn.business.delegate.BizProcessResponse
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.business.delegate.DRNResponse
import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.log.DRNLogger
import com.didi.drn.router.adapter.DRNRouterInspector
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.DRNConfig
import com.didi.sdk.foundation.drn.container.DriverRNActivity
import com.didi.sdk.foundation.drn.container.DriverRNContainer
import com.didi.sdk.foundation.drn.core.DRNCoreHelper
import com.didi.sdk.tools.utils.StringUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object DriverDRNManager {

    private var drnConfig: DRNConfig? = null

    val config: DRNConfig?
        get() = drnConfig

    const val TAG = "HHDriverDRN"

    @JvmStatic
    fun init(config: DRNConfig) {
        // The config is kept even when DRN is disabled and init returns early, so config is
        // non-null after any init call.
        drnConfig = config
        DRNCoreHelper.init()
        if (!DRNCoreHelper.isEnabled()) {
            ApiLogger.instance.log(TAG, "DRN apollo关闭，未初始化")
            return
        }
        val builder = DRNInstanceConfig.Builder()
        builder.setLogger(object : DRNLogger {
            override fun log(msg: String) {
                ApiLogger.instance.log(TAG, msg)
            }
        })
        if (AppConfigHolder.instance.isDebuggable) {
            builder.setDebuggable(true)
            builder.setDebugMode(true)
        }

        val appConfig = builder.build()
        AppHolder.init(config.application, appConfig)
    }

    @JvmStatic
    fun routeToDRNPageWithPageScheme(context: Context?, pageScheme: String?,
                                     failCallback: (() -> Unit)? = null): Boolean {
        // An empty URL from the conversion returns false without logging or calling failCallback.
        val url = DRNCoreHelper.schemeToUrl(pageScheme)
        if (StringUtils.isEmpty(url)) {
            return false
        }
        return routeToDRNPageWithURL(context, url, failCallback)
    }

    @JvmStatic
    fun routeToDRNPageWithURL(context: Context?, url: String?,
                              failCallback: (() -> Unit)? = null): Boolean {
        ApiLogger.instance.log(TAG, "打开DRN页面[$url]")
        // Each early return here reports false and never invokes failCallback.
        if (!AppHolder.isApolloOpen()) {
            ApiLogger.instance.log(TAG, "DRN apollo未打开，不走DRN加载[$url]")
            return false
        }
        if (context == null) {
            ApiLogger.instance.log(TAG, "DRN 打开失败，context=null")
            return false
        }
        if (StringUtils.isEmpty(url)) {
            ApiLogger.instance.log(TAG, "DRN 打开失败，url=null")
            return false
        }
        // Captured by the delegate and filled in onActivityCreate. The weak reference lets success
        // and failure reach the container without keeping the activity alive.
        var rnActivity: WeakReference<Activity>? = null
        val params = DRNRouterInspector.buildAndroidBundle(url ?: "", object : DRNBusinessDelegate {
            override fun onActivityCreate(activity: Activity?) {
                rnActivity = WeakReference<Activity>(activity)
            }

            // A successful response goes to onSuccess and yields null. Anything else, including a
            // null response, goes to onFailure.
            override fun processLoadResult(response: DRNResponse?): BizProcessResponse? =
                if (response?.isSuccess == true) { onSuccess(response); null } else onFailure(response)

            fun onSuccess(response: DRNResponse?) {
                ApiLogger.instance.log(TAG, "打开DRN页面成功[$url]")
                (rnActivity?.get() as? DriverRNContainer)?.onLoadSuccess(response)
            }

            fun onFailure(response: DRNResponse?): BizProcessResponse {
                ApiLogger.instance.log(TAG, "打开DRN页面失败[$url]，errorMsg=${response?.errorMsg}，errorCode=${response?.errorCode}")
                (rnActivity?.get() as? DriverRNContainer)?.onLoadFailure(response)
                // With a callback, the activity is finished, the callback runs, and the non-local
                // return exits onFailure with downgrade true. Without one, the result reports
                // downgrade false.
                failCallback?.apply {
                    rnActivity?.get()?.finish()
                    this()
                    return BizProcessResponse().setBizDownGrade(true)
                }
                return BizProcessResponse().setBizDownGrade(false)
            }
        })
        // If buildAndroidBundle gives null, no activity is started and the method returns false.
        params ?: run { return false }
        DriverRNActivity.start(context, params)
        return true
    }
}
