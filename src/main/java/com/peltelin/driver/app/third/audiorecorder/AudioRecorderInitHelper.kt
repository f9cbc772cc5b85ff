package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.content.Context
import android.util.Base64
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didichuxing.apollo.sdk.IToggle

/**
 * Start step of the trip recorder: the record config (biz key and secret) comes from the remote
 * toggle [CONFIG_TOGGLE]; once it is on with both values, [LoadConfigCallbackImpl] sets the recorder up.
 */
object AudioRecorderInitHelper {
    const val CONFIG_TOGGLE = "hh_audio_record_config"
    const val UPLOAD_PATH = "audio_record/upload"

    @JvmStatic
    fun init(app: Application) {
        val callback = LoadConfigCallbackImpl(app)
        var loaded = false
        val load = { toggle: IToggle ->
            val config = configOf(toggle)
            if (config != null && !loaded) {
                loaded = true
                callback.onSucceed(config)
            }
        }
        load(ToggleService.getInstance().getToggle(CONFIG_TOGGLE) { load(it) })
    }

    private fun configOf(toggle: IToggle): BizAudioRecordConfig? {
        if (!toggle.isAllowed) return null
        val key = toggle.experiment.getParam("biz_key", "")
        val secret = toggle.experiment.getParam("biz_secret", "")
        return if (key.isEmpty() || secret.isEmpty()) null else BizAudioRecordConfig(key, secret)
    }

    class BizAudioRecordConfig(private val bizKey: String, private val bizSecret: String) : AudioRecordConfig {
        fun getBizKey(): String = bizKey
        fun getBizSecret(): String = bizSecret
        override fun toString() = "BizAudioRecordConfig(bizKey=$bizKey)"
    }

    class BizAudioRecordBizManagers(val recordConfig: BizAudioRecordConfig) : AudioRecordServiceConfig.AudioRecordBizManagers {
        private val viewService = object : AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService {
            override fun createPermissionFloatCardView(context: Context) = PermissionTipsCardView(context)
        }

        override fun getViewService(): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService = viewService

        override fun getOrderServingManager() = ServingRecordManager

        override fun getLogger() = AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger { ApiLogger.getInstance().log("AudioRecord", it) }

        override fun getPassportManager() = object : AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager {
            override fun getUserBusinessId(): String? = null
            override fun getUserId(): String? = UserSession.getInstance().uid
            override fun getUserPhone(): String? = UserSession.getInstance().driverPhoneNum
            override fun getUserToken(): String? = UserSession.getInstance().token
        }

        /** Sends each recording file with its order id and the biz key to the app's server. */
        override fun getUploader() = AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader { file, orderId, callback ->
            NetClient.getInstance().send(NetRequest.RequestBuilder().setPath(UPLOAD_PATH)
                .addParam("order_id", orderId ?: "").addParam("biz_key", BizCredentials.key)
                .addParam("file_name", file.name).addParam("audio", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
                .build(), BizUploadCallback(callback))
        }
    }

    interface LoadRecordConfigCallback {
        fun onSucceed(recordConfig: BizAudioRecordConfig)
    }
}
