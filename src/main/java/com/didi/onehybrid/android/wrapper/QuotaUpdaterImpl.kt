/*
 * Wraps a nullable WebStorage.QuotaUpdater; updateQuota forwards the new quota to it and is
 * dropped when origin is null.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.WebStorage
import com.didi.onehybrid.api.wrapper.IQuotaUpdater

/**
 * QuotaUpdater wrapper counterpart
 */
class QuotaUpdaterImpl(val origin: WebStorage.QuotaUpdater?) : IQuotaUpdater {

    override fun updateQuota(newQuota: Long) {
        origin?.updateQuota(newQuota)
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
