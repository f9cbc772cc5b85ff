package com.didi.sdk.business.core.carstatus.api.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback

/**
 * A go-online intercept from the server: what to show (model) and who hears the dialog's buttons
 * and the face-verification result.
 */
class InterceptParam(
    @JvmField var model: CommonInterceptModel? = null,
    @JvmField var dialogListener: DialogServiceProvider.ButtonClickCallback? = null,
    @JvmField var callback: IDiFaceVerifyResultCallback? = null,
)

/** type 1-3: a server dialog; 4: an H5 page; 5: face verification; 7: the microphone permission. */
class CommonInterceptModel(
    @JvmField var type: Int = 0,
    @JvmField var dialogInfo: DialogServiceProvider.DialogInfo? = null,
    @JvmField var otherData: OtherData? = null,
) {
    class OtherData(
        @JvmField var interruptUrl: String? = null,
        @JvmField var faceBizCode: Int = 0,
        @JvmField var faceSession: String? = null,
    )
}
