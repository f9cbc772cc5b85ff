/*
 * Implements the dynamic library's bridge callbacks by forwarding each one to an app-side helper:
 * HybridInfoProvider supplies user and system info, SchemeRouter or AppRouter handles navigation,
 * ToastHelper shows toasts, ApolloHelper answers toggle lookups and Tracker records events. The
 * class holds no state of its own, so calls may come in any order.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ApolloHelper
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.hybrid.HybridInfoProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.SchemeRouter
import com.lorretro.libdynamic.bridge.DynamicBridge
import org.json.JSONObject

class BridgeDelegate : DynamicBridge.BridgeDelegate {

    /**
     * Toast type codes are compared with the type passed to onToastShow, and only the completed
     * code picks a different toast style.
     */
    companion object {
        private const val TYPE_INFO_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private const val TYPE_COMPLETED_TOAST = 2
    }

    /**
     * The cast to JSONObject? chooses which getUserInfo overload receives the null argument.
     */
    override fun getUserInfo(): Map<String, Any?>? = HybridInfoProvider.getUserInfo(null as JSONObject?)

    /**
     * Only an Activity context yields system info; a non-Activity context or null returns null.
     */
    override fun getSystemInfo(context: Context?): Map<String, Any?>? = (context as? Activity)?.let { HybridInfoProvider.getSystemInfo(it, null) }

    // Web URLs open through the app router; any other scheme goes to the scheme router.
    override fun onHandleScheme(context: Context?, scheme: String?) {
        // A null scheme is ignored.
        scheme?.let {
            if (!scheme.startsWith("https://") && !scheme.startsWith("http://")) {
                SchemeRouter.getInstance().route(Uri.parse(scheme))
            } else {
                // When the caller passes no context, the application context is used.
                AppRouter.getInstance().openUrl(context ?: ActivityHelper.getInstance().appContext, scheme)
            }
        }
    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        // With a null context or empty content, no toast is shown.
        if (context != null && !StringUtils.Formatter.isEmpty(content)) {
            // Any type other than 2, including 0, 1 or an unknown value, shows the plain toast.
            if (type == TYPE_COMPLETED_TOAST) {
                ToastHelper.getInstance().showCompletedToast(content)
            } else {
                ToastHelper.getInstance().showToast(content)
            }
        }
    }

    /**
     * The context is ignored, and even http(s) URLs go through SchemeRouter here rather than
     * AppRouter.
     */
    override fun startWebActivity(context: Context?, url: String?) {
        url?.let {
            SchemeRouter.getInstance().route(Uri.parse(it))
        }
    }

    /**
     * A null apolloName returns null rather than defaultExperimentValue.
     */
    override fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String? =
        apolloName?.let { ApolloHelper.getInstance().getToggle(it).getExperiment().getParam(paramKey, defaultExperimentValue) }

    /**
     * defaultStatus is used only when the name is null; otherwise the toggle's allow() result
     * wins.
     */
    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean =
        if (apolloName != null) ApolloHelper.getInstance().getToggle(apolloName).allow() else defaultStatus

    override fun onEventTrack(eventId: String?, map: Map<*, *>?) {
        Tracker.getInstance().trackEvent(eventId, map as Map<String, Any>?)
    }

    override fun onOpenAddressBook(context: Context?, callbackFunction: ICallback) {}

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {}

    override fun onShareMoments(context: Context?, momentsUrl: String?) {}

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {}
}
