/*
 * Forwards safe-browsing decisions to a possibly null platform response; when it is null each call
 * does nothing, and getOriginEntity hands back the wrapped object.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.SafeBrowsingResponse

import com.didi.onehybrid.api.wrapper.ISafeBrowsingResponse

class SafeBrowsingResponseImpl(val origin: SafeBrowsingResponse?) : ISafeBrowsingResponse {

    override fun showInterstitial(allowReporting: Boolean) {
        origin?.showInterstitial(allowReporting)
    }

    override fun proceed(report: Boolean) {
        origin?.proceed(report)
    }

    override fun backToSafety(report: Boolean) {
        origin?.backToSafety(report)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
