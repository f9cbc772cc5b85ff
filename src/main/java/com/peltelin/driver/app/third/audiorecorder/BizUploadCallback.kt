/*
 * Adapts a network callback to the recorder's upload callback. A parsed response is passed on as
 * success and any error as failure, and both do nothing when no callback was given.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class BizUploadCallback(private val callback: BizAudioUploader.UploadCallback?)
    : NetRequestCallback<BizAudioUploader.UploadResponse> {

    override fun onReceiveResponse(id: String?, result: BizAudioUploader.UploadResponse) {
        handleUploadResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        if (callback != null) {
            callback.onFailure()
        }
    }

    /**
     * The id is ignored; only the response object reaches onSuccess.
     */
    fun handleUploadResponse(id: String?, result: BizAudioUploader.UploadResponse) {
        if (callback != null) {
            callback.onSuccess(result)
        }
    }
}
