/*
 * Tags parameters, fields and functions whose Int must be one of the constants below; with SOURCE
 * retention, the tag is gone after compilation.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 设置卡券列表 支持客户端类型
 */

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ClientType {
    companion object {
        /**
         * Unlike the other marker sets here, this one starts at zero.
         */
        const val CLIENT_TYPE_KQ = 0X0
        const val CLIENT_TYPE_HH = 0X1
        const val CLIENT_TYPE_HXZ = 0X2
    }
}
