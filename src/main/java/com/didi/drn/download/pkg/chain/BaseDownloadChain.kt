/*
 * Stores one next link for chain handlers, read and written by both accessor pairs, and builds
 * results for subclasses.
 */
package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.model.BundleDownloadResult

abstract class BaseDownloadChain : DownloadChain {

    private var nextChain: DownloadChain? = null

    fun getNextChain(): DownloadChain? {
        return nextChain
    }

    fun setNextChain(chain: DownloadChain?) {
        nextChain = chain
    }

    override fun setNext(chain: DownloadChain): DownloadChain {
        nextChain = chain
        // Returns the new link rather than this, so a.setNext(b).setNext(c) links a, b and c in
        // order.
        return chain
    }

    override fun getNext(): DownloadChain? {
        return nextChain
    }

    //链路结果数据
    fun getChainResult(result: BundleDownloadResult.() -> Unit): BundleDownloadResult {
        return BundleDownloadResult().apply(result)
    }
}
