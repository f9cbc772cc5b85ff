package com.didi.casper.core.activity

import com.didi.casper.core.fragment.CAPageContext
import java.util.concurrent.ConcurrentHashMap

/** The page contexts of the pages that host dynamic containers, by key. */
object CAPageContextManager {
    private val pageContexts = ConcurrentHashMap<String, CAPageContext>()

    fun getPageContext(key: String): CAPageContext? = pageContexts[key]

    fun removePageContext(key: String?) {
        key?.let { pageContexts.remove(it) }
    }
}
