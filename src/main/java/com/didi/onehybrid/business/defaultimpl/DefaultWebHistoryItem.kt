/*
 * Adapts a platform WebHistoryItem to IWebHistoryItem. Each getter reads the wrapped item when it
 * is called, and getOriginEntity exposes the raw item.
 */
package com.didi.onehybrid.business.defaultimpl

import android.graphics.Bitmap
import android.webkit.WebHistoryItem
import com.didi.onehybrid.api.wrapper.IWebHistoryItem

class DefaultWebHistoryItem(private val delegate: WebHistoryItem) : IWebHistoryItem {

    override fun getOriginEntity(): Any? {
        return delegate
    }

    override fun getUrl(): String? {
        return delegate.url
    }

    override fun getOriginalUrl(): String? {
        return delegate.originalUrl
    }

    override fun getTitle(): String? {
        return delegate.title
    }

    override fun getFavicon(): Bitmap? {
        return delegate.favicon
    }
}
