/*
 * Keeps one user-participation locator for the process: instance() creates a DefaultServiceLocator
 * on first use and returns it afterwards, and callers pass a Context to
 * getUserParticipationServiceLocator for a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

/**
 * 用户参与模块服务定位器基类
 */
abstract class UserParticipationServiceLocator {
    
    companion object {
        /**
         * Only instance() assigns this field, and it never sets it back to null.
         */
        private var instance: UserParticipationServiceLocator? = null
        
        fun instance(): UserParticipationServiceLocator {
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            // The check above has just filled the field if it was empty, so the !! finds a value.
            return instance!!
        }
    }
    
    /**
     * 创建UserEXPRepository实例
     */
    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository
}
