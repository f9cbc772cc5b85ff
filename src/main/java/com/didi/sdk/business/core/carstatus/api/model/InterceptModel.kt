package com.didi.sdk.business.core.carstatus.api.model

/** An intercept met while serving: type 5 asks for face verification with the given biz code and session. */
class InterceptModel(
    @JvmField var type: Int = 0,
    @JvmField var faceBizCode: Int = 0,
    @JvmField var faceSession: String? = null,
) {
    companion object {
        const val TYPE_FACE_VERIFY = 5
    }
}
