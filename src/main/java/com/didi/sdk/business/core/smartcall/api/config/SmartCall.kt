/*
 * Holds the three callbacks for the whole process. initialize copies them from a SmartCallConfig,
 * and the read-only properties expose them, all null until then.
 */
package com.didi.sdk.business.core.smartcall.api.config

object SmartCall {
    private var _uploadCallStatus: UploadCallStatus? = null
    private var _createSmartCallView: CreateSmartCallView? = null
    private var _openNotification: OpenNotification? = null

    val uploadCallStatus: UploadCallStatus? get() = _uploadCallStatus
    val createSmartCallView: CreateSmartCallView? get() = _createSmartCallView
    val openNotification: OpenNotification? get() = _openNotification

    /**
     * Returns the object itself, so Java callers get a static accessor.
     */
    @JvmStatic
    fun getInstance(): SmartCall = this

    fun initialize(config: SmartCallConfig) {
        if (config.createSmartCallView == null) {
            // It throws before any field is assigned, so a rejected config leaves earlier values
            // in place.
            throw IllegalArgumentException("[来电提醒]: 请提供View！")
        }
        _createSmartCallView = config.createSmartCallView
        _uploadCallStatus = config.uploadCallStatus
        _openNotification = config.openNotification
    }

}
