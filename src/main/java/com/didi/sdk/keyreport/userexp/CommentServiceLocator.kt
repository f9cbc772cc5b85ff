/*
 * Builds the default comment repository: each call obtains a CommentApi client from
 * NetworkParameter.getCommentService for a fixed base address and wraps it in a new
 * UserExpCommentRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.NetworkParameter
import com.didi.sdk.keyreport.tools.CommentApi
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

/**
 * 评论默认服务定位器实现
 */
class CommentServiceLocator : UserExpCommentServiceLocator() {
    
    override fun getCommentServiceLocator(context: Context): UserExpCommentRepository {
        val commentApi: CommentApi = NetworkParameter.getCommentService(
            context,
            CommentApi::class.java,
            "https://eco-map.example/"
        )
        // Nothing is cached here, so every call yields a separate repository around the client
        // just obtained.
        return UserExpCommentRepository(commentApi)
    }
}
