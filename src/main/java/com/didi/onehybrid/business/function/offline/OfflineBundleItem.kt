/*
 * Intercepts web resource requests only to log each requested URL, then returns whatever the
 * FunctionItem superclass gives, so responses pass through unchanged here.
 */
package com.didi.onehybrid.business.function.offline

import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import com.didi.onehybrid.business.setting.FusionSettingSupervisor
import com.didi.onehybrid.business.function.FunctionItem
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import com.didi.onehybrid.util.log.FusionLog

class OfflineBundleItem(
    private val context: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo,
) : FunctionItem() {
    private val TAG = "OfflineBundleItem"
    private val HTML = "text/html"
    override fun shouldInterceptRequest(
        view: IWebView?,
        request: IWebResourceRequest?
    ): IWebResourceResponse? {
        // The request may be null; the null-checked calls make the log show null instead of
        // throwing.
        FusionLog.log(TAG, "shouldInterceptRequest enter ... ,url is ${request?.uri?.toString()}")
        return super.shouldInterceptRequest(view, request)
    }
}
