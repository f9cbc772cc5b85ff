/*
 * Declares how to request an event's vote detail, which is delivered to a callback instead of
 * being returned.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserEXPRepository {

    /**
     * 请求事件投票详情
     */
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
