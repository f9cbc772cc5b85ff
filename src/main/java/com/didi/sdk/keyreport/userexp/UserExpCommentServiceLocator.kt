/*
 * Keeps one comment locator for the process: instance() creates a CommentServiceLocator on first
 * use and returns that same object afterwards, and callers pass a Context to
 * getCommentServiceLocator for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCommentRepository

/**
 * 评论服务定位器基类
 */
abstract class UserExpCommentServiceLocator {
    
    companion object {
        /**
         * Only instance() assigns this field, and it never sets it back to null.
         */
        private var instance: UserExpCommentServiceLocator? = null
        
        fun instance(): UserExpCommentServiceLocator {
            if (instance == null) {
                instance = CommentServiceLocator()
            }
            // The check above has just filled the field if it was empty, so the !! finds a value.
            return instance!!
        }
    }
    
    /**
     * 创建UserExpCommentRepository实例
     */
    abstract fun getCommentServiceLocator(context: Context): UserExpCommentRepository
}
