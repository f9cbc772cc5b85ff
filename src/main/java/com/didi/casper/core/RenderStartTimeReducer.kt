/*
 * Records the render start time in a shared LongRef. Only the first nonzero value is kept, and
 * every call returns the stored value.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

/**
 * 渲染起始时间
 */
class RenderStartTimeReducer(
    private val renderStartTime: Ref.LongRef,
) {

    fun recordRenderStartTime(card: CACasperCardModel, element: Long): Long {
        // Zero means unset: with element 100 and then 250, both calls return 100. The card is not
        // used.
        if (renderStartTime.element == 0L) {
            renderStartTime.element = element
        }
        return renderStartTime.element
    }
}
