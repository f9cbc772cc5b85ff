/*
 * Implements the comment repository by forwarding the comment-list and comment-config requests,
 * with their parameter maps and callbacks, to the injected comment RPC service.
 */
package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserExpCommentRepository(private val rpcServiceComment: RpcServiceComment) : IUserExpCommentRepository {

    override fun fetchCommentList(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<ExpCommentResult>
    ) {
        // The map is neither checked nor copied here, so the caller's keys reach the service as
        // given.
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    override fun fetchCommentConfig(
        params: HashMap<String, Any>,
        callBack: RpcService.Callback<ExpCommentConfig>
    ) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
