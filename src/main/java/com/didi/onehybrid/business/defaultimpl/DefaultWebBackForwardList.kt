/*
 * Wraps a platform WebBackForwardList behind IWebBackForwardList. Index and size are forwarded as
 * they are, and each history item is wrapped in a fresh DefaultWebHistoryItem when it is
 * requested.
 */
package com.didi.onehybrid.business.defaultimpl

import android.webkit.WebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebBackForwardList
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebBackForwardList(private val delegate: WebBackForwardList) : IWebBackForwardList {

    override fun getOriginEntity(): Any? {
        // Hands back the raw platform list for callers that need it.
        return delegate
    }

    override fun getCurrentIndex(): Int {
        return delegate.currentIndex
    }

    override fun getSize(): Int {
        return delegate.size
    }

    override fun getCurrentItem(): IWebHistoryItem? {
        // Each call builds a new wrapper, so two calls return distinct objects for the same item.
        return delegate.currentItem?.let { DefaultWebHistoryItem(it) }
    }

    override fun getItemAtIndex(index: Int): IWebHistoryItem? {
        val item = delegate.getItemAtIndex(index)
        // A null item stays null and no wrapper is created.
        return if (item != null) DefaultWebHistoryItem(item) else null
    }
}
