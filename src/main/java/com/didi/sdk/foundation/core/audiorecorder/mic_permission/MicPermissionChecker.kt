package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.MicPermissionCallbackSetFactory
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderApi
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * The microphone permission: read from the system, asked for through the app's permission entry
 * (AudioRecorderApi) on the given page or the top one. Callbacks wait until the grant is seen.
 */
class MicPermissionChecker(
    private val topActivity: () -> FragmentActivity?,
    private val passportManager: BizPassportManagerDelegate,
    private val onlineStateManager: BizOnlineStateManagerDelegate,
    private val orderServingManager: BizOrderServingManagerDelegate,
    private val viewService: BizViewServiceDelegate
) {
    private val pending = MicPermissionCallbackSetFactory.createMicPermissionCallbackSet()

    fun isGranted(): Boolean = ContextCompat.checkSelfPermission(AudioRecordBizHolder.getAppContext(),
        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun check(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) answer(callback) else request(scene, curPage, callback)
    }

    fun request(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        callback?.let { pending.add(it) }
        val page = curPage ?: topActivity() ?: return
        AudioRecordBizHolder.logger.log("MicPermissionChecker -> 申请麦克风权限 scene = $scene")
        AudioRecorderApi.getInstance().showPermissionDialog(page) { granted -> if (granted) answer(null) }
    }

    private fun answer(callback: MicPermissionCheckCallback?) {
        callback?.onResult(true)
        pending.toList().forEach { pending.remove(it); it.onResult(true) }
    }
}
