/*
 * Appends handlers to the tail of a singly linked chain and hands back its head. All addChain
 * calls must come before build.
 */
package com.didi.drn.download.pkg.chain

class ChainBuilder {

    private var firstChain: DownloadChain? = null

    fun addChain(chain: DownloadChain): ChainBuilder {
        var tempChain = firstChain
        if (tempChain == null) {
            firstChain = chain
        } else {
            // Walks to the current tail on every add.
            while (tempChain?.getNext() != null) {
                tempChain = tempChain?.getNext()
            }
            tempChain?.setNext(chain)
        }
        return this
    }

    fun build(): DownloadChain {
        return firstChain ?: throw IllegalStateException("没有下载链.")
    }
}
