/*
 * Holds a block, supplied by the caller, that turns a card (possibly null) into its content
 * string; mapItemContent only forwards to that block.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 获取卡片的内容数据
 */
class ItemContentMapper(
    private val itemContentBlock: (card: CACasperCardModel?) -> String?,
) {

    fun mapItemContent(card: CACasperCardModel?): String? {
        return itemContentBlock(card)
    }
}
