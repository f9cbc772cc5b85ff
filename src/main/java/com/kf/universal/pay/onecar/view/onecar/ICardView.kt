/*
 * Contract for a card that shows goods info and reports each click as a goods id plus a selection
 * flag.
 */
package com.kf.universal.pay.onecar.view.onecar

import com.kf.universal.pay.sdk.method.model.GoodsInfo

interface ICardView {
    fun update(info: GoodsInfo?)

    fun addListener(listener: CardListener)

    interface CardListener {
        fun onClick(goodsId: String?, selected: Int)
    }
}
