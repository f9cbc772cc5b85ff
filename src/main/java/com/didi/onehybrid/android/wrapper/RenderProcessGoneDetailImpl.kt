/*
 * Exposes a nullable platform RenderProcessGoneDetail through IRenderProcessGoneDetail, forwarding
 * both queries and returning the raw detail from getOriginEntity.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.RenderProcessGoneDetail
import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

/**
 * RenderProcessGoneDetail wrapper counterpart
 */
class RenderProcessGoneDetailImpl(val origin: RenderProcessGoneDetail?) : IRenderProcessGoneDetail {

    override fun didCrash(): Boolean {
        return origin?.didCrash() ?: false
    }

    override fun rendererPriorityAtExit(): Int {
        // Gives -1 when origin is null, rather than a real renderer priority.
        return origin?.rendererPriorityAtExit() ?: -1
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
