package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The grab and refuse requests of a broadcast order on the app's backend. */
class BroadOrderRequester {
    fun strive(oid: String, cheatModel: BroadOrderCheatModel?, callback: NetRequestCallback<BroadOrderStriveResponse>) {
        val builder = NetRequest.RequestBuilder2().setPath("dStriveOrder").addParam("order_id", oid)
        cheatModel?.let { builder.addParam("cheat_type", it.type) }
        NetClient.getInstance().send(builder.build(), callback)
    }

    fun refuse(oid: String, callback: NetRequestCallback<BroadOrderRefuseResponse>) {
        NetClient.getInstance().send(NetRequest.RequestBuilder2().setPath("dRefuseOrder").addParam("order_id", oid).build(), callback)
    }
}
