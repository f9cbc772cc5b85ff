/*
 * Declares a source-retained IntDef annotation that limits annotated fields, functions and
 * parameters to the two bubble type constants, so lint can reject other integers.
 */
package com.didi.sdk.foundation.map.widgets.bubble.model

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@IntDef(value = [BubbleType.BUBBLE_TYPE_NO_STOP, BubbleType.BUBBLE_TYPE_WAIT_PASSENGER])
@MustBeDocumented
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class BubbleType {
    /**
     * Type 2 is numerically equal to BubblePriority.BUBBLE_PRIORITY_NO_STOP, so the two
     * annotations' values are not interchangeable.
     */
    companion object {

        /**行程中的等待乘客(不用停车)*/
        const val BUBBLE_TYPE_NO_STOP = 1
        /**接到单之后的等待乘客(需要停车)*/
        const val BUBBLE_TYPE_WAIT_PASSENGER = 2
    }
}
