/*
 * Hooks web view callbacks to report errors, drive a progress indicator and start a white-screen
 * check. Console messages and HTTP errors go to WebErrorUtil, and exceptions from that reporting
 * are swallowed. Failed loads hide the indicator. Progress below 100 shows the bar, while reaching
 * 100 hides it and, once per instance, schedules a check one second later. When a page finishes,
 * JavaScript is injected that calls whiteCheck.onDomContentLoaded once the DOM is ready. Most
 * callbacks end by passing the event on to the superclass.
 */
package com.didi.onehybrid.business.function.error

import android.view.View
import com.didi.onehybrid.api.IWebIndicator
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.api.wrapper.IWebResourceError
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.delegate.WebDelegate
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.jsbridge.BridgeInvoker
import com.didi.onehybrid.resource.AsyncDispatcher
import com.didi.onehybrid.util.WhiteCheckUtil
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.error.WebErrorUtil
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class ErrorViewItem(
        private val webView: IWebView?,
        private val webIndicator: IWebIndicator,
        private val fusionRuntimeInfo: FusionRuntimeInfo
) : FunctionItem() {
    private val TAG = "ErrorViewItem"
    /**
     * Flips from false to true only once, so the delayed check is scheduled at most once per
     * instance even if later loads reach 100 again.
     */
    private val isChecked = AtomicBoolean(false)
    override fun onConsoleMessage(message: IConsoleMessage?): Boolean {
        // Reporting failures are printed and dropped, so the message still reaches the superclass.
        try {
            if (message != null) {
                webView?.let {
                    WebErrorUtil.handleConsoleMessage(it, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onConsoleMessage(message)
    }
    override fun onReceivedHttpError(view: IWebView?, request: IWebResourceRequest, errorResponse: IWebResourceResponse) {
        try {
            // A null view skips reporting, but the superclass call below still happens.
            view?.let {
                WebErrorUtil.handleHttpError(it, request, errorResponse)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedError(view: IWebView?, request: IWebResourceRequest, error: IWebResourceError) {
        FusionLog.log("${javaClass.name}  onReceivedError ${request.uri}")
        // The indicator is hidden for any failed request, including subresources.
        webIndicator.visibility = View.GONE
        // Subresource failures are only logged; only main-frame failures are forwarded to the
        // superclass.
        if (request.isForMainFrame) {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onProgressChanged(view: IWebView?, newProgress: Int) {
        // If no WebDelegate is stored under this key, the cast yields null and the delegate calls
        // below are skipped.
        val webDelegate = view?.getExtraData("webDelegate") as? WebDelegate
        if (newProgress < 100) {
            webIndicator.visibility = View.VISIBLE
            webIndicator.setProgress(newProgress)
            webDelegate?.onProgressStart()
            FusionLog.log(TAG, "onProgressChanged $newProgress")
        } else {
            webIndicator.visibility = View.GONE
            webIndicator.hide()
            webDelegate?.onProgressEnd(view)
            // Only the first completed load triggers the delayed white-screen check
            if (isChecked.compareAndSet(false, true) && view != null) {
                // The URL is read now, when loading reaches 100, so the check one second later
                // uses this value rather than re-reading it from the view.
                val url = view.originalUrl
                AsyncDispatcher.instance.schedule(object : Runnable {
                    override fun run() {
                        // The checker is looked up when the task runs; if none is stored, no check
                        // happens.
                        val whiteCheckUtil = view.getExtraData("whiteChecker") as? WhiteCheckUtil
                        FusionLog.log("WhiteCheckUtil", "$whiteCheckUtil")
                        whiteCheckUtil?.check(view, WhiteCheckUtil.CheckScene.ON_PROGRESS_CHANGED, url, fusionRuntimeInfo)
                    }

                }, 1000, TimeUnit.MILLISECONDS)

            }
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onPageFinished(view: IWebView?, url: String?) {
        FusionLog.log("WhiteCheckUtil", "javascript add DomContentLoaded event listener")
        view?.let {
            val bridgeInvoker: BridgeInvoker? = it.bridgeInvoker
            // If the document is already complete, the callback runs at once; otherwise it waits
            // for DOMContentLoaded. It expects a page-side whiteCheck object.
            bridgeInvoker?.loadUrl(
                "javascript:" +
                        "function onExportPageLoaded() { whiteCheck.onDomContentLoaded(); }" +
                        "if (document.readyState === 'complete') { onExportPageLoaded(); } else { document.addEventListener('DOMContentLoaded', function () { onExportPageLoaded(); }, false); }"
            )
        }

        super.onPageFinished(view, url)
    }
}
