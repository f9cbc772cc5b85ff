/*
 * Defines the string constants naming what caused serving-time audio recording to start or be
 * updated: cache initialization, a duration change, a countdown finishing, an order status change
 * or a recording flag change.
 */
package com.peltelin.driver.app.third.audiorecorder

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * With SOURCE retention the annotation is discarded after compilation and cannot be read at
 * runtime. It only marks which string values are expected.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AudioRecordServingStartType {
    companion object {
        /**
         * 录音缓存初始化
         */
        const val TYPE_RECORD_CACHE_INIT = "type_record_cache_init"

        /**
         * 录音时长调整
         */
        const val TYPE_RECORD_DURATION_CHANGE = "type_record_duration_change"

        /**
         * 定时结束
         */
        const val TYPE_COUNT_DOWN_FINISH = "type_count_down_finish"

        /**
         * 订单状态变更
         */
        const val TYPE_ORDER_STATUS_CHANGE = "type_order_status_change"

        /**
         * 录音标记调整
         */
        const val TYPE_RECORD_FLAG_CHANGE = "type_record_flag_change"
    }
}
