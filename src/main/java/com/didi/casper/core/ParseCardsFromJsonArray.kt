/*
 * Parses a JSON array into card models through parseCards. The array is held until invoke runs in
 * a coroutine, and entries in the result may be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.parseCards
import org.json.JSONArray

/**
 * 解析多个Card
 *
 * @param jsonArray json数组
 */
class ParseCardsFromJsonArray(private val jsonArray: JSONArray) {

    suspend operator fun invoke(): List<CACasperCardModel?> {
        return parseCards(jsonArray)
    }
}
