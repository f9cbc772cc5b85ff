/*
 * Keeps the longest render duration seen so far in a shared LongRef, and stores that running
 * maximum against each recorded card in a shared map.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

class RenderDurationRecorder(
    private val maxRenderTime: Ref.LongRef,
    private val sdkRenderDurationParams: MutableMap<CACasperCardModel, Long>,
) {

    fun recordMaxRenderTime(cardModel: CACasperCardModel, renderDuration: Long) {
        maxRenderTime.element = maxOf(maxRenderTime.element, renderDuration)
        // Each card gets the running maximum, not its own duration: after 30 then 20, both cards
        // map to 30.
        sdkRenderDurationParams[cardModel] = maxRenderTime.element
    }
}
