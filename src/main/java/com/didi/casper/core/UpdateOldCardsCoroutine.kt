/*
 * Defers a call to the manager's formatOldCards for the old card list until invoke runs in a
 * coroutine, and returns its possibly null result.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 更新旧卡片状态
 *
 * @param oldList 旧列表
 */
class UpdateOldCardsCoroutine(
    private val manager: CACasperManager,
    private val oldList: List<CACasperCardModel>,
) {
    suspend operator fun invoke(): List<CACasperCardModel?>? {
        return manager.formatOldCards(oldList)
    }
}
