// The Casper SDK's protocols: the ones the host app implements and the ones its render engines and cards use.
package com.didi.casper.core.base.protocol

import android.content.Context
import android.view.View
import com.didi.casper.core.engine.CACasperSDKEngine

interface CACasperAppStateChangedHandlerProtocol {
    fun registerAppStateChangedListener(changed: (Boolean) -> Unit)
    fun unRegisterAppStateChangedListener(changed: (Boolean) -> Unit)
}

/** Registration key for the app-state handler. */
interface CasperAppStateProtocol

/** Registration key for the host handler. */
interface CasperHostBaseProtocol

/** What a card is to the render engines: its id, template url, engine and data, and the view it got. */
interface CACasperCardProtocol {
    val cardId: String?
    val cardUrl: String?
    val engineName: String?
    val params: Map<String, Any?>
    val data: Map<String, Any?>
    var view: View?
}

/** Host callbacks handed to the render engines. */
interface CACasperManagerDelegate

/** A host that renders cards without a template (no cardUrl) natively. */
interface CAExtensionRenderProtocol {
    fun getView(context: Context, card: CACasperCardProtocol): View?
}

/** The V1 manager's render delegate. */
interface CARenderDelegate : CACasperManagerDelegate

/** The answer of a local bridge call back to the card's script. */
fun interface CAResponseCallback {
    fun onResult(result: Map<String, Any?>?)
}

/** Local bridges the render engines call by name from a card's script. */
interface CALocalBridgeProtocol {
    fun callBridge(methodName: String, params: Map<String, Any?>?, callback: CAResponseCallback?): Boolean
}

/** The host's white-screen check switch, registered with CACasperSDKEngine.registerHandler. */
interface CAWhiteScreenProtocol {
    fun isEnabled(): Boolean
}

/** Looks up the handlers the host registered with the SDK. */
object CAProtocolManager {
    fun getWhiteScreenProtocol(): CAWhiteScreenProtocol? =
        CACasperSDKEngine.handlerForProtocol(CAWhiteScreenProtocol::class.java) as? CAWhiteScreenProtocol
}
