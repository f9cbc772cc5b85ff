package com.peltelin.driver.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.didi.drn.bundle.params.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.map.sdk.assistant.AppContextHolder
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.IMServiceHolder
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.modesettings.ModeSettingPageManager
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.business.core.msg.api.MsgCenter
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.smartcall.api.config.CreateSmartCallView
import com.didi.sdk.business.core.smartcall.api.config.SmartCall
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.hybrid.web.WebOptApollo
import com.didi.sdk.foundation.passport.PassportHost
import com.didi.sdk.foundation.tts.engine.TtsPlayer
import com.didi.sdk.tools.utils.ktx.setupAppContext
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.speech.res.SpeechResManager
import com.didi.tools.performance.PerformanceKeys
import com.didi.tools.performance.PerformanceTracker
import com.draberio.bundle.manager.DRNBundleManager
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.app.third.broadorder.BroadOrderInitHelper
import com.peltelin.driver.app.third.config.ConfigInitHelper
import com.peltelin.driver.app.third.dialog.DialogInitHelper
import com.peltelin.driver.app.third.drn.DRNInitHelper
import com.peltelin.driver.app.third.fourainlicnto.PrismInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper
import com.peltelin.driver.app.third.net.CommonParamsHelper
import com.peltelin.driver.app.third.pay.PayInitHelper
import com.peltelin.driver.app.third.permission.PermissionInitHelper
import com.peltelin.driver.app.third.push.PushInitHelper
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper
import com.peltelin.driver.app.third.toast.ToastInitHelper
import com.peltelin.driver.app.third.track.TrackInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper
import com.peltelin.driver.dynamic.KfDynamicHelper
import com.peltelin.driver.gray.GrayWhitePages
import com.peltelin.driver.gray.net.DriverGreyStyleFlagRequest
import com.peltelin.driver.gray.storage.DriverGreyStyleFlagStorage
import com.peltelin.driver.message.HHCardFactory
import com.peltelin.driver.message.TTSInterceptor
import com.peltelin.driver.order_serving.serving.OrderServingActivity
import com.peltelin.driver.smartcall.CallIngLayout
import com.peltelin.driver.util.BackBarHelper

/** The driver app's Application: fills the holders the start-up steps read, then runs the steps. */
class DriverApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val createStart = SystemClock.elapsedRealtime()
        instance = this
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        AppConfigHolder.getInstance().init(APP_ID, COMPANY_ID, packageName, PRODUCT_ID, ACCESS_KEY_ID, CHANNEL, BIZ_TYPE, debuggable)
        RequestEnvService.getInstance().setHost(System.getProperty(HOST_SETTING) ?: RequestEnvService.DEFAULT_HOST)
        ActivityHelper.getInstance().init(this)
        setupAppContext(this)
        ActivityService.getInstance().setLauncherPageClz(MainActivity::class.java)
        ActivityService.getInstance().setServingPageClz(OrderServingActivity::class.java)
        PassportHost.init(this)

        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        TrackInitHelper.init(this)
        PrismInitHelper.init(this)
        ConfigInitHelper.init(this)
        ToastInitHelper.init(this)
        DialogInitHelper.init(this)
        ModeSettingsApi.getInstance().addListener(ModeSettingPageManager.getInstance())
        ModeSettingsApi.getInstance().refresh()
        PermissionInitHelper.init(this)
        LocationInitHelper.init(this)
        MapInitHelper.init(this)
        SafetyGodInitHelper.init(this)
        PayInitHelper.init(this)
        BroadOrderInitHelper.init(this)
        BroadOrderManager.getInstance().registerRecovery()
        UpgradeInitHelper.init(this)
        DRNInitHelper.init(this)
        DRNBundleManager.init(this, BundleSDKParamsImpl(BundleManagementModuleConfig(AppInfoService.getInstance().appVersion ?: "",
            AppConfigHolder.getInstance().accessKeyId?.toIntOrNull() ?: 0, 0, CommonParamsHelper.getCommonParams(false), UserSession.getInstance().token ?: "")))
        KfDynamicHelper.init(this)
        // The web-optimisation switch as stored at the last run allows the web-view pool.
        FusionEngine.init(this, WebOptApollo.getWebControl())
        PushInitHelper.init(this)
        IMServiceHolder.getProvider().init(this)
        AudioRecorderInitHelper.init(this)
        GreyStyleManager.init(this, DriverGreyStyleFlagRequest(), DriverGreyStyleFlagStorage(), GrayWhitePages.whitePages)
        BackBarHelper.getInstance().init(this, object : BackBarHelper.ViewResolver {
            override fun resolveInt(key: Int): Int = if (key == BackBarHelper.STYLE_OVERLAY) R.layout.hh_back_bar else -1
            override fun findTextView(style: Int, view: View): TextView? = view.findViewById(R.id.nav_back_text)
        })
        SmartCall.initialize(SmartCallConfig.Builder().setCreateSmartCallView(object : CreateSmartCallView {
            override fun createSmartCallView(securityCallEntity: SecurityCallEntity) = CallIngLayout(this@DriverApp, securityCallEntity = securityCallEntity)
        }).build())
        MsgCenter.init(MsgCenterConfig.Builder().cardFactory(HHCardFactory()).build())
        MsgCenter.registerTTSInterceptor(TTSInterceptor())
        TtsPlayer.init(this)
        SpeechResManager.instance.init(this)
        AppContextHolder.init(this)
        PerformanceTracker.recordStage("application_create", SystemClock.elapsedRealtime() - createStart)
        PerformanceTracker.reportLaunch(mapOf(PerformanceKeys._KEY_LAUNCH_MODE to PerformanceKeys.LAUNCH_MODE_LAUNCH))
    }

    companion object {
        /** The setting (a system property) that names the server host; by default this machine. */
        const val HOST_SETTING = "driver.host"
        private const val APP_ID = "10001"
        private const val COMPANY_ID = "1"
        private const val PRODUCT_ID = 260
        private const val ACCESS_KEY_ID = "1"
        private const val CHANNEL = "default"
        private const val BIZ_TYPE = 0

        private lateinit var instance: DriverApp

        @JvmStatic
        fun getInstance(): DriverApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
