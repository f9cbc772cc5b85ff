/*
 * Sends a common intercept to one UI action on the foreground activity, chosen by the model's type
 * code: a dialog, an H5 page, face verification or the recording permission dialog.
 * handleIntercept returns true only when it started an action. Face verification ends
 * asynchronously, and handleFaceVerifyResult passes its outcome to the param's callback.
 */
package com.didi.sdk.business.core.carstatus.common

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppRouter
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.FaceVerify
import com.didi.sdk.business.api.FaceVerifyProvider
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderApi
import com.didi.sdk.tools.utils.ImmersiveActivityChecker
import com.didi.sdk.tools.utils.StringUtils

/**
 * 负责处理 commonIntercept
 */
object CommonInterceptProcessor {

    @JvmStatic
    fun handleIntercept(param: InterceptParam?): Boolean {
        // A null param or a null model means there is nothing to intercept.
        val commonModel = param?.model ?: return false
        // Uses the helper's top activity, and falls back to the provider's activity only when that
        // is null.
        var topActivity = ActivityHelper.getInstance().topActivity
        if (topActivity == null) {
            topActivity = ActivityProvider.getInstance().activity as Activity?
        }
        when (commonModel.type) {
            // 弹窗
            1, 2, 3 -> {
                // Without dialog info, or on an immersive activity, this type falls through and
                // returns false.
                if (commonModel.dialogInfo != null && !ImmersiveActivityChecker.isImmersive(topActivity)) {
                    commonModel.dialogInfo?.windowStyle = 1
                    DialogManager.getInstance().showDialog(topActivity!!, commonModel.dialogInfo, param.dialogListener)
                    return true
                }
            }
            // 打开 H5 页面
            4 -> {
                val otherData = commonModel.otherData
                val interruptUrl = otherData?.interruptUrl
                // The URL is opened only when it is non-empty and the activity is not immersive.
                if (!StringUtils.Formatter.isEmpty(interruptUrl) && !ImmersiveActivityChecker.isImmersive(topActivity)) {
                    val url = otherData?.interruptUrl ?: ""
                    AppRouter.getInstance().openUrl(topActivity!!, url)
                    return true
                }
            }
            // 人脸识别
            5 -> {
                val faceInfo = commonModel.otherData ?: return false
                // A non-positive faceBizCode falls back to 80000: 0 becomes 80000, while 12 stays
                // 12.
                val bizCode = if (faceInfo.faceBizCode > 0) faceInfo.faceBizCode else 80000
                val diParams = FaceVerify.Params.Builder()
                        .setBizCode(bizCode)
                        .setSession(faceInfo.faceSession)
                        .build()
                // The method returns true at once, and the result comes later through the lambda.
                FaceVerifyProvider.getInstance().verify(diParams) { result -> handleFaceVerifyResult(param, result) }
                return true
            }
            // 录音权限
            7 -> {
                if (!ImmersiveActivityChecker.isImmersive(topActivity)) {
                    // The dialog gets the activity only when it is a FragmentActivity, and null
                    // otherwise.
                    AudioRecorderApi.getInstance().showPermissionDialog(if (topActivity is FragmentActivity) topActivity else null,
                            null)
                    return true
                }
            }
        }
        // Unknown types, and known types whose checks failed, end here as not intercepted.
        return false
    }

    /**
     * Passes only the success flag of the result to the param's callback, and does nothing when
     * the callback is null.
     */
    private fun handleFaceVerifyResult(interceptParam: InterceptParam, result: FaceVerify.Result) {
        interceptParam.callback?.onResult(result.isSuccess)
    }
}
