/*
 * Defers a call to the manager's formatNewCards for the new card list until invoke runs in a
 * coroutine. The returned list, or its entries, may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 更新新卡片状态
 *
 * @param newList [CACasperCardModel] 卡片数据列表
 */
class UpdateNewCardsCoroutine(
    private val manager: CACasperManager,
    private val newList: List<CACasperCardModel>,
) {
    suspend operator fun invoke(): List<CACasperCardModel?>? {
        return manager.formatNewCards(newList)
    }
}
