/*
 * Runs when the record config has loaded. It sets the business key and secret first, then
 * initialises the recording SDK with that config and a new AudioRecordConfigImpl bound to the
 * application.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.BizAudioRecordConfig
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper.LoadRecordConfigCallback

class LoadConfigCallbackImpl(private val app: Application) : LoadRecordConfigCallback {

    override fun onSucceed(recordConfig: BizAudioRecordConfig) {

        // 初始化业务秘钥
        BizCredentials.init(recordConfig.getBizKey(), recordConfig.getBizSecret())

        // 把录音配置和业务服务配置交给录音 SDK
        AudioRecordManager.getInstance().init(recordConfig, AudioRecordConfigImpl(recordConfig, app))
    }
}
