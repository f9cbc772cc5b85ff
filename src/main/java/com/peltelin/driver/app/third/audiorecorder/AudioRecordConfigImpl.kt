/*
 * Supplies the recording SDK with its app-level environment: the application context, a debug
 * flag, the current top activity and one manager bundle built from the record config. The bundle
 * is built once at construction, so every getBizManagers call returns the same instance.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.security.safecollector.AppDebugChecker
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordBizManagers
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig

class AudioRecordConfigImpl(
    recordConfig: BizAudioRecordConfig,
    private val app: Application
) : AudioRecordServiceConfig {

    private val bizManagers = BizAudioRecordBizManagers(recordConfig)

    override fun getAppContext(): Context {
        return app
    }

    override fun isDebuggable(): Boolean {
        return AppDebugChecker.isDebuggable(app)
    }

    override fun getTopActivity(): FragmentActivity? {
        // The safe cast gives null when there is no top activity or it is not a FragmentActivity,
        // instead of throwing.
        return ActivityHelper.getInstance().getTopActivity() as? FragmentActivity
    }

    override fun getBizManagers(): AudioRecordServiceConfig.AudioRecordBizManagers = bizManagers
}
