/*
 * Keeps one car-circle locator for the process: instance() creates a CarCircleServiceLocator on
 * first use and returns that same object afterwards, and callers then pass a Context to
 * getCarCircleServiceLocator to get a repository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

/**
 * 车友圈服务定位器基类
 */
abstract class UserExpCarCircleServiceLocator {
    
    companion object {
        /**
         * Only instance() assigns this field, and it never sets it back to null.
         */
        private var instance: UserExpCarCircleServiceLocator? = null
        
        fun instance(): UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }
            // The check above has just filled the field if it was empty, so the !! finds a value.
            return instance!!
        }
    }
    
    /**
     * 创建UserExpCarCircleRepository实例
     */
    abstract fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository
}
