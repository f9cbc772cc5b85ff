package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/** The event-vote service of the key-report backend. */
interface RpcServiceEventVote : RpcService {
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}

/** The POI backend's client, which serves the event votes. */
interface PoiApi : RpcServiceEventVote
