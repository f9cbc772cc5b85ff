package com.didi.onehybrid.util.log

/**
 * 日志组件
 */
interface FusionLogger {
    /**
     * 打印日志回调
     */
    fun fusionLog(logger: String)
}
