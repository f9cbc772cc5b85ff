/*
 * Runtime-retained annotation whose companion defines four distinct integer view-type codes, 0
 * through 3, for message cards.
 */
package com.didi.sdk.business.core.msg.api.config

@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {
    companion object {
        const val HOLDER_TYPE_SERVICE_NOTICE = 0 // 服务通知
        const val HOLDER_TYPE_TEXT = 1
        const val HOLDER_TYPE_BROADCAST = 2 // 广播
        const val HOLDER_TYPE_PIC = 3
    }
}
