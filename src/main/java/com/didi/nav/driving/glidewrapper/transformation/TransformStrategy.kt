/*
 * Lists integer codes for picking an image transformation, plus a source-retained annotation that
 * marks the functions, fields and parameters taking one. The annotation is not kept in compiled
 * classes.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 对外暴露的图像变换策略
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {
    /**
     * NONE is -1, which keeps it apart from the transform codes 1 through 9.
     */
    companion object {
        //不需要变换
        const val NONE = -1

        const val CENTER_CROP: Int = 0x01
        const val CENTER_INSIDE: Int = 0x02
        const val CIRCLE_CROP: Int = 0x03
        const val CIRCLE_SHAPE: Int = 0x04

        const val FIT_CENTER: Int = 0x05
        const val OPTIONAL_CENTER_CROP: Int = 0x06
        const val OPTIONAL_CENTER_INSIDE: Int = 0x07
        const val OPTIONAL_CIRCLE_CROP: Int = 0x08
        const val OPTIONAL_FIT_CENTER: Int = 0x09
    }
}
