/*
 * Hands DialogManager a dialog configuration whose callback turns dialog events into app actions.
 * A button click with a scheme goes to internalHandleButtonSchemeClick, which switches on
 * scheme_type to open routes, change online state, start face verification, open overlay settings,
 * dispatch home events or post to a callback URL. Dialog actions reported through
 * notifyDialogAction are sent as a request whose response is not handled. The two nested callback
 * classes hold the clicked button's info, so their follow-up refreshes can depend on it once the
 * asynchronous result arrives.
 */
package com.peltelin.driver.app.third.dialog

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.FaceVerify
import com.didi.sdk.business.api.FaceVerifyApi
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LoginIntents
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.RouteOptions
import com.didi.sdk.business.api.SchemeHandler
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.dialog.DialogConfig
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.home.api.DispatchBusinessServiceProvider
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.HomeDispatchService
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.core.safety.api.SafetyBusinessService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.PassportManager
import com.didi.sdk.foundation.tools.SpiDepsApi
import com.didi.sdk.foundation.tools.UrlUtils
import com.didi.sdk.tools.utils.SystemUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.R

object DialogInitHelper {

    @JvmStatic
    fun init(app: Application) {
        // Passes DialogManager.showDialog a config built from the application, dialog style 2 and
        // a callback that handles both button clicks and action reports.
        DialogManager.getInstance().showDialog(
            DialogConfig.Builder()
                .setApp(app)
                .setDialogStyle(2)
                .setCallback(object : DialogConfig.Callback2() {
                    override fun handleButtonSchemeClick(
                        activity: Activity,
                        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
                    ) {
                        internalHandleButtonSchemeClick(activity, buttonInfo)
                    }

                    // Posts the reported action to the base URL as method dInterceptNotice on a
                    // worker thread, adding the current city_id ahead of the caller's params.
                    override fun notifyDialogAction(params: Map<String, Any>) {
                        val request = NetRequest.RequestBuilder()
                            .setUrl(RequestEnvService.getInstance().baseUrl)
                            .setThreadType(ThreadType.WORKER)
                            .setMethod("dInterceptNotice")
                            .addParam("city_id", LocationService.getInstance().cityId)
                            .addParams(params)
                            .build()
                        // The callback is null, so neither success nor failure of this request is
                        // acted on here.
                        NetClient.getInstance().send<BaseNetResponse>(request, null)
                    }
                }).build()
        )
    }

    private fun internalHandleButtonSchemeClick(
        activity: Activity,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    ) {
        // Only -1, 1 to 9, 11, 12, 13 and 15 have branches; any other value, such as 0, 10 or 14,
        // falls to the logging else branch.
        when (buttonInfo.scheme_type) {
            -1 -> {
                // A null url or a parse that throws leaves uri null, so the branch does nothing.
                val uri = buttonInfo.url?.runCatching { Uri.parse(this) }?.getOrNull()
                uri?.let {
                    val schemeHandler = SchemeHandler.getInstance()
                    // A URI whose scheme matches the primary or secondary scheme goes to
                    // SchemeHandler; any other scheme, or a null result from handle, opens the raw
                    // url through AppRouter.
                    uri.scheme.takeIf { it == schemeHandler.primaryScheme || it == schemeHandler.secondaryScheme }
                        ?.let { schemeHandler.handle(uri) }
                        ?: AppRouter.getInstance().open(activity, buttonInfo.url)
                }
            }
            1 -> {
                // Opens the default URL with a query joining the current order's oid and the
                // product id, for example oid=123&product=7; the values are inserted without
                // encoding.
                AppRouter.getInstance().open(
                    activity,
                    RequestEnvService.getInstance().defaultUrl,
                    RouteOptions.Options.Builder()
                        .setQuery(
                            "oid=${ServingService.getInstance().orderInfo.oid}" +
                                    "&product=${AppConfigHolder.getInstance().productId}"
                        )
                        .build()!!
                )
            }
            2 -> {
                SafetyBusinessService.getInstance().shareTrips(
                    activity,
                    ServingService.getInstance().orderInfo.tripIds
                )
            }
            3 -> {
                // Button type 3 resets car status with no further input from the button.
                CarStatusServices.getInstance().reset()

            }
            4 -> {
                // The button key is parsed as an int for the online state; a non-numeric key such
                // as abc falls back to 0 instead of throwing.
                CarStatusServices.getInstance().setOnlineState(
                    OnlineStateBusinessServiceProvider.OnlineState.fromValue(
                        runCatching { buttonInfo.key.toInt() }.getOrDefault(0)
                    )
                )
            }
            5 -> {
                // A missing extraInfo, or a missing source, sends 0 as the mode setting source.
                ModeSettingsApi.getInstance()
                    .updateModeSetting(buttonInfo.extraInfo?.modeSettingSource ?: 0)
            }
            6 -> {
                ServingService.getInstance().refresh()

            }
            7 -> {
                buttonInfo.extraInfo?.let {
                    // Starts face verification with the button's biz code and session id; with a
                    // null callback the result is not observed, and a missing extraInfo skips
                    // verification entirely.
                    FaceVerifyApi.getInstance().verify(
                        FaceVerify.Request.Builder()
                            .setBizCode(buttonInfo.extraInfo.faceBizCode)
                            .setSessionId(buttonInfo.extraInfo.faceSessionId)
                            .build(),
                        null
                    )
                }
            }
            8 -> {
                // On API level M and above the overlay permission screen is opened directly for
                // this app's package; older levels use the helper instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        activity.startActivity(
                            Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION").apply {
                                data = Uri.parse("package:" + SpiDepsApi.appPackageName)
                            }
                        )
                    } catch (throwable: Exception) {
                        // Any exception from starting the settings screen, such as no activity
                        // handling the intent, shows an error toast and logs the throwable instead
                        // of crashing.
                        ToastHelper.getInstance()
                            .showError(activity.getString(R.string.hh_main_open_sys_float_window_error))
                        ApiLogger.getInstance().logError(
                            TAG, "Failed to performRequestFloatWindowPermission.", throwable
                        )
                    }
                } else {
                    SystemUtils.OverlayHelper.requestPermission(activity)
                }

            }
            9 -> {
                buttonInfo.extraInfo?.let {
                    val faceVerifyParams = FaceVerify.Params().apply {
                        bizCode = buttonInfo.extraInfo.faceBizCode
                        uid = UserSession.getInstance().uid
                        greatId = buttonInfo.extraInfo.greatId
                        appId = AppConfigHolder.getInstance().appId
                    }
                    // The result code from this verification decides whether the driver is put
                    // online, via updateOnlineState.
                    FaceVerifyApi.getInstance().verify(faceVerifyParams, FaceVerify.ResultCodeCallback {
                        updateOnlineState(it)
                    })
                }
            }
            15 -> {
                buttonInfo.extraInfo?.let {
                    val faceVerifyParams = FaceVerify.Params().apply {
                        bizCode = buttonInfo.extraInfo.faceBizCode
                        uid = UserSession.getInstance().uid
                        greatId = buttonInfo.extraInfo.greatId
                        appId = AppConfigHolder.getInstance().appId
                    }
                    // Same parameters as type 9, but the boolean result goes to ignoreResult and
                    // leaves online state unchanged.
                    FaceVerifyApi.getInstance().verify(faceVerifyParams, FaceVerify.ResultCallback {
                        ignoreResult(it)
                    })
                }
            }
            11 -> {
                // The login screen starts only when the session reports logged in and
                // BaseRawActivity has no current instance, and it is launched from whichever
                // activity is current, not from the dialog's activity.
                if (UserSession.getInstance().isLogin && BaseRawActivity.getCurrent() == null) {
                    ActivityHelper.getInstance().getCurrentActivity()?.apply {
                        val loginIntent =
                            LoginIntents.getInstance().createIntent(this)
                        startActivity(loginIntent)
                    }
                }
            }
            12 -> {
                // Dispatches the button's event type with the passport token; the outcome is
                // handled by DispatchResultCallback.
                HomeDispatchService.getInstance().dispatch(
                    PassportManager.getInstance().token,
                    buttonInfo.extraParams.eventType,
                    DispatchResultCallback(buttonInfo)
                )
            }
            13 -> {
                // An invalid callback URL ends handling without sending anything.
                if (!UrlUtils.isValidUrl(buttonInfo.callbackUrl)) {
                    return
                }

                // Replace the requested location fields with the current values
                val params = buttonInfo.callbackParam
                // Only keys already present are overwritten with live location values; for example
                // a map holding city_id and lat gets both refreshed while lng is not added.
                params?.keys?.forEach { key ->
                    when (key) {
                        "city_id" -> params["city_id"] = LocationService.getInstance().cityId
                        "lng" -> params["lng"] = LocationService.getInstance().lng
                        "lat" -> params["lat"] = LocationService.getInstance().lat
                    }
                }
                val request = NetRequest.RequestBuilder()
                    .setUrl(buttonInfo.callbackUrl)
                    .setThreadType(ThreadType.WORKER)
                    .addParams(params)
                    .build()
                // FeatureUpdateCallback keeps the button so it can inspect its callback URL when
                // the response arrives.
                NetClient.getInstance().send(request, FeatureUpdateCallback(buttonInfo))
            }
            else -> {
                // Unrecognized scheme types are only logged; the click has no other effect.
                ApiLogger.getInstance().logError(
                    TAG, "无法识别的弹窗按钮scheme类型: ${buttonInfo.scheme_type} !!"
                )
            }
        }
    }

    private fun updateOnlineState(state: Int) {
        // A code of 0 never changes state; any nonzero code puts the driver online only when car
        // status allows an online-state change, so a code of 1 with changes blocked does nothing.
        if (state != 0 && CarStatusServices.getInstance().canChangeOnlineState()) {
            CarStatusServices.getInstance()
                .setOnlineState(OnlineStateBusinessServiceProvider.OnlineState.getOnline())
        }
    }

    private fun ignoreResult(success: Boolean) {
    }

    class FeatureUpdateCallback(
        private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    ) : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
            // Mode settings are refreshed only when the callback URL contains
            // dUpdateDriverFeature; other URLs get no follow-up.
            if (buttonInfo.callbackUrl.contains("dUpdateDriverFeature")) {
                ModeSettingsApi.getInstance().refresh()
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        }
    }

    class DispatchResultCallback(
        private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo,
    ) : DispatchBusinessServiceProvider.Callback {
        override fun onSuccess(data: Any?) {
            // Every successful dispatch refreshes home, whatever the event type.
            HomeApi.getInstance().refreshHome()
            // Event type 1 additionally sets the online state derived from the same extra params
            // that were dispatched.
            if (buttonInfo.extraParams.eventType == 1) {
                CarStatusServices.getInstance()
                    .setOnlineState(
                        OnlineStateBusinessServiceProvider.OnlineState.fromParams(
                            buttonInfo.extraParams
                        )
                    )
            }
        }

        override fun onFail(response: Any?) {
            // A response that is not a BaseNetResponse yields a null message passed to the toast.
            ToastHelper.getInstance()
                .showToast((response as? BaseNetResponse)?.errmsg)
        }
    }

    /**
     * Tag used by both error log calls in this object.
     */
    private const val TAG = "DialogInitHelper"
}
