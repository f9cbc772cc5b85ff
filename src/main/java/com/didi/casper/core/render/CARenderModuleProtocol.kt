/*
 * Interface for engine preload hooks; both init methods default to doing nothing.
 */
package com.didi.casper.core.render

import android.app.Application

/**
 *  @describe 预加载引擎协议，支持模版引擎的预加载初始化操作
 */
interface CARenderModuleProtocol {
    fun initTask() {

    }

    fun initTaskWithApplication(application: Application){

    }
}
