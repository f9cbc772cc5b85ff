/*
 * A link in a suspending handler chain turns a request into a result and can point to one
 * successor.
 */
package com.didi.drn.download.pkg.chain

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

interface DownloadChain {
    suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult

    fun setNext(chain: DownloadChain): DownloadChain

    fun getNext(): DownloadChain?
}
