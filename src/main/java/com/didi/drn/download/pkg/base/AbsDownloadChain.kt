package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.chain.BaseDownloadChain
import com.didi.drn.download.pkg.chain.DownloadChain

/** A chain step that reads its follower as `next` / `nextChain`. */
abstract class AbsDownloadChain : BaseDownloadChain() {
    @get:JvmName("nextOrNull")
    val next: DownloadChain? get() = getNext()

    @get:JvmName("nextChainOrNull")
    val nextChain: DownloadChain? get() = getNext()
}
