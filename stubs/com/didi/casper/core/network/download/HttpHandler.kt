// Stand-in for the Casper card engine: the network protocol the host supplies for card downloads.
package com.didi.casper.core.network.download

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse

interface HttpHandler {
    fun download(url: String): HttpRpcResponse?
}
