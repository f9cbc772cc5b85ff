/*
 * Defines integer codes for choosing a Glide disk cache strategy, plus a source-retained
 * annotation that marks the functions, fields and parameters expected to hold one of them. The
 * annotation is not kept in compiled classes.
 */
package com.didi.nav.driving.glidewrapper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 对外暴露的DiskCacheStrategy
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DiskCacheStrategyWrapper {

    companion object {

        //相当于DiskCacheStrategy.all
        const val ALL: Int = 0

        //相当于DiskCacheStrategy.automatic
        const val AUTOMATIC: Int = 1

        //相当于DiskCacheStrategy.data
        const val DATA: Int = 2

        /**
         * Unlike its neighbours, DEFAULT names no Glide DiskCacheStrategy counterpart.
         */
        const val DEFAULT: Int = 3

        //相当于DiskCacheStrategy.none
        const val NONE: Int = 4

        //相当于DiskCacheStrategy.resource
        const val RESOURCE: Int = 5
    }
}
