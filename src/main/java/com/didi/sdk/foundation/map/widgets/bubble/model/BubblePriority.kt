/*
 * Declares a source-retained IntDef annotation that limits annotated fields, functions and
 * parameters to the two bubble priority constants, so lint can flag other integers.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 气泡优先级。
 */
@IntDef(value = [BubblePriority.BUBBLE_PRIORITY_NO_STOP, BubblePriority.BUBBLE_PRIORITY_WAIT_PASSENGER])
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class BubblePriority {
    /**
     * Priorities 2 and 3 overlap BubbleType's 1 and 2 only at 2, which means a different thing in
     * each annotation.
     */
    companion object {

        /**行程中的等待乘客(不用停车)*/
        const val BUBBLE_PRIORITY_NO_STOP = 2
        /**接到单之后的等待乘客(需要停车)*/
        const val BUBBLE_PRIORITY_WAIT_PASSENGER = 3
    }
}
