package com.didi.casper.core.business.model

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperCardProtocol
import com.didi.casper.core.base.util.CACasperUtil
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * One card as the card server sends it: {"id", "tpl" (template url), "key", "type", "engine",
 * "data": {...}}. The view is set once it is rendered.
 */
class CACasperCardModel : CACasperCardProtocol {
    var id: String? = null
    var tpl: String? = null
    var key: String? = null
    var cardType: String? = null
    override var engineName: String? = null
    override var data: MutableMap<String, Any> = mutableMapOf()
    override var view: View? = null
    var jsFile: File? = null
    var scope: Context = CACasperUtil.getContext()!!

    override val cardId: String? get() = id
    override val cardUrl: String? get() = tpl
    override val params: Map<String, Any?> get() = getTrackParamsMap()

    fun bindData(json: JSONObject) {
        id = json.optString("id").ifEmpty { null }
        tpl = json.optString("tpl").ifEmpty { null }
        key = json.optString("key").ifEmpty { null }
        cardType = json.optString("type").ifEmpty { null }
        engineName = json.optString("engine").ifEmpty { null }
        data = json.optJSONObject("data")?.let { toMap(it) } ?: mutableMapOf()
    }

    fun getRootView(): View? = view

    fun getTrackParamsMap(): Map<String, Any?> = mapOf("card_id" to id, "card_url" to tpl, "engine_name" to engineName)

    private fun toMap(json: JSONObject): MutableMap<String, Any> =
        json.keys().asSequence().filter { !json.isNull(it) }.associateWith { json.get(it) }.toMutableMap()
}

/** Where a template download was started from (tracking). */
enum class CADownloadSource(val value: Int) {
    RenderLoad(1)
}

/** The cards of a server answer; an entry that is no object gives null. */
suspend fun parseCards(jsonArray: JSONArray): List<CACasperCardModel?> =
    (0 until jsonArray.length()).map { index ->
        jsonArray.optJSONObject(index)?.let { CACasperCardModel().apply { bindData(it) } }
    }
