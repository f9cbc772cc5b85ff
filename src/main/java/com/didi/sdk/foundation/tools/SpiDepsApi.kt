/*
 * Gathers the business service singletons (context, activities, app info, KV storage, app state,
 * dialogs, logging) behind one companion object so Kotlin and Java callers reach them through a
 * single class. Each property getter calls getInstance() on every read, so nothing is cached here
 * and each read returns whatever the service reports at that moment. @JvmStatic lets Java call
 * these members as static methods without naming the companion.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.KVStorageService

/**
 * adaptor to business SPIs
 */
class SpiDepsApi {
    companion object SpiDepsCompanion {
        /**
         * @return application instance
         */
        @JvmStatic
        val app: Application
            get() = ContextProviderService.getInstance().app

        /**
         * @return app context
         */
        @JvmStatic
        val appContext: Context
            get() = ContextProviderService.getInstance().appContext

        /**
         * Nullable, so callers must handle the case where the provider reports no top activity.
         */
        @JvmStatic
        val topActivity: FragmentActivity?
            get() = ContextProviderService.getInstance().topActivity

        @JvmStatic
        val launcherPageClz: Class<out Activity>
            get() = ActivityService.getInstance().launcherPageClz

        @JvmStatic
        val innerLauncherPageClz: Class<out Activity>
            get() = ActivityService.getInstance().innerLauncherPageClz

        /**
         * AppUtil reads this and abandons moving the task to the front when it is null.
         */
        @JvmStatic
        val homePage: FragmentActivity?
            get() = ActivityService.getInstance().homePage

        @JvmStatic
        val isDebuggable: Boolean
            get() = AppInfoService.getInstance().isDebuggable

        @JvmStatic
        val appName: String
            get() = AppInfoService.getInstance().appName

        @JvmStatic
        val appPackageName: String
            get() = AppInfoService.getInstance().packageName

        @JvmStatic
        val appLauncherIcon: Int
            get() = AppInfoService.getInstance().appLauncherIcon

        /**
         * The return type is inferred from KVStorageService's createKVStorage, so it follows
         * whatever that method declares.
         */
        @JvmStatic
        fun createKVStorage(name: String) = KVStorageService.getInstance().createKVStorage(name)

        /**
         * Passes the listener straight to AppStateService; any handling of repeated registration
         * is left to that service.
         */
        @JvmStatic
        fun registerForegroundStateChangeListener(listener: AppStateServiceProvider.ForegroundStateChangeListener) {
            AppStateService.getInstance().registerForegroundStateChangeListener(listener);
        }

        @JvmStatic
        fun showDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo) =
            DialogService.getInstance().showDialog(context, dialogInfo)

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().debug(msg)
        }

        /**
         * Unlike logDebug, the throwable is forwarded to the logger together with the message.
         */
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().warning(msg, throwable)
        }
    }
}
