/*
 * Declares a source-retained annotation whose companion defines error codes 1 to 3 and turns a
 * code into a message.
 */
package com.didi.sdk.business.core.modesettings.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {
    companion object {
        const val NO_LOCATION = 1
        const val HTTP_ERROR = 2
        const val BIZ_ERROR = 3

        /**
         * Matches the literals 1 to 3, which equal the constants above; any other code, 0
         * included, gets the generic fallback text.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                1 -> "未获取到定位信息"
                2 -> "网络请求异常"
                3 -> "业务接口异常"
                else -> "其他异常"
            }
        }
    }
}
