/*
 * Initializes the upgrade service with the config from UpgradeConfigProvider when it returns one.
 * Otherwise it uses a local adapter that points at API_HOST and supplies its own loading dialog.
 * That dialog is attached to whatever activity ActivityHelper reports as current at the moment it
 * is created.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.UpgradeConfigProvider
import com.didi.sdk.business.api.UpgradeService
import com.didi.sdk.business.api.upgrade.LoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.business.api.upgrade.UpgradeConfig
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.widgets.loading.KfLoadingDialog
import kotlin.jvm.JvmStatic

object UpgradeInitHelper {
    /**
     * This host is used only by the fallback config; a provider-supplied config carries its own
     * settings.
     */
    const val API_HOST = "https://apm.driver-app.example"

    @JvmStatic
    fun init(app: Application) {
        val config: UpgradeConfig? = UpgradeConfigProvider.getInstance().getUpgradeConfig(app)
        // A null result selects the fallback, and exactly one init call runs on either branch.
        if (config != null) {
            UpgradeService.getInstance().init(config)
        } else {
            UpgradeService.getInstance().init(UpgradeConfigImpl())
        }
    }

    /**
     * Overrides only the host and the loading-dialog factory, so every other setting comes from
     * SimpleUpgradeConfigAdapter.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }

        override fun getCustomLoadingDialogFactory(): LoadingDialogFactory {
            // A new factory instance is returned on every call.
            return LoadingDialogFactoryImpl()
        }
    }

    private class LoadingDialogFactoryImpl : LoadingDialogFactory {
        override fun createDialog(): Dialog? {
            // The activity is looked up on each createDialog call, not when the factory is built,
            // so the dialog follows the page on screen.
            val fragmentActivity = ActivityHelper.getInstance().getCurrentActivity()
            // 当前页面不可用时不显示加载框
            return if (ImmersiveActivityChecker.isInvalid(fragmentActivity)) {
                null
            } else {
                // Shown right away on the current activity with an empty message, and that same
                // dialog is returned to the caller.
                KfLoadingDialog.show(fragmentActivity!!, "", false)
            }
        }
    }
}
