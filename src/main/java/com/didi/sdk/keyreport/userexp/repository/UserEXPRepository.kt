/*
 * Implements the vote-detail repository by passing the same parameter map and callback to the
 * injected RPC service, so any result or failure reaches the caller from that service.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserEXPRepository(private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    override fun fetchEventVoteDetail(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<EventVoteDetail>
    ) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
