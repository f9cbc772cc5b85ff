/*
 * Gives each card that lacks a view one built by CardViewFactory from the manager's casperContext,
 * when invoke runs in a coroutine.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardViewFactory

/**
 * 填充卡片的view
 *
 * @param cards 卡片列表
 */
class FillOldCardsCoroutine(
    private val cards: List<CACasperCardModel?>?,
    private val manager: CACasperManager,
) {

    suspend operator fun invoke(): Unit? {
        // A null list returns null instead of Unit, which lets the caller tell that nothing was
        // filled.
        cards ?: return null
        cards.forEach { card ->
            if (card != null && card.view == null) {
                card.view = CardViewFactory.createView(manager.casperContext, card)
            }
        }
        return Unit
    }
}
