/*
 * Maps a card to its key by returning card.key unchanged, so the result may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 获取卡片key
 * @see [CACasperCardModel.key]
 */
object CardKeySelector {
    fun selectKey(card: CACasperCardModel): String? {
        return card.key
    }
}
