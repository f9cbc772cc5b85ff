package com.didi.casper.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.casper.core.base.protocol.CALocalBridgeProtocol
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.ConcurrentHashMap

/** The local bridges a manager registers for its cards' scripts, by method name. */
class CALocalBridgeManager : CALocalBridgeProtocol {
    private val bridges = ConcurrentHashMap<String, (Map<String, Any?>?, CAResponseCallback?) -> Unit>()

    fun registerBridge(methodName: String, handler: (params: Map<String, Any?>?, callback: CAResponseCallback?) -> Unit) {
        bridges[methodName] = handler
    }

    override fun callBridge(methodName: String, params: Map<String, Any?>?, callback: CAResponseCallback?): Boolean {
        val handler = bridges[methodName] ?: return false
        handler(params, callback)
        return true
    }

    fun destroy() = bridges.clear()
}

/** Builds a template-less card's native view into the container of the default card layout. */
typealias CACasperCardViewCreateCallback = (CACasperCardModel, ViewGroup) -> Unit

/**
 * A native card: the layout [cardId] (CASPER_CARD_ID by default), the background [cardName] and,
 * when named, a view class created with its (Context) constructor inside the card's container.
 */
class CACasperView(context: Context, cardId: Int, cardName: Int?, cardViewClassName: String?) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(cardId, this, true)
        cardName?.let { setBackgroundResource(it) }
        cardViewClassName?.let {
            val view = Class.forName(it).getConstructor(Context::class.java).newInstance(context) as View
            (findViewById<ViewGroup>(CASPER_CARD_CONTAINER_ID) ?: this).addView(view)
        }
    }

    companion object {
        val CASPER_CARD_ID = R.layout.ca_casper_card
        val CASPER_CARD_CONTAINER_ID = R.id.ca_casper_card_container
    }
}

enum class CLogTag {
    CARD_ISSUE
}

fun formatLogLongText(tag: CLogTag, text: String): String = "[${tag.name}] $text"
