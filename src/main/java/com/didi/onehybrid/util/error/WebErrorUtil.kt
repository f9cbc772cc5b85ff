package com.didi.onehybrid.util.error

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.util.log.FusionLog

/** Reports a page's script errors and failed requests to the engine log. */
object WebErrorUtil {
    fun handleConsoleMessage(view: IWebView, message: IConsoleMessage) {
        if (message.messageLevel == IConsoleMessage.MessageLevel.ERROR) {
            FusionLog.log("WebErrorUtil", "js error ${message.message} at ${message.sourceId}:${message.lineNumber} on ${view.originalUrl}")
        }
    }

    fun handleHttpError(view: IWebView, request: IWebResourceRequest, response: IWebResourceResponse) {
        FusionLog.log("WebErrorUtil", "http ${response.statusCode} for ${request.url} on ${view.originalUrl}")
    }
}
