package com.didi.tools.jvmti.report

/**
 * 数据上报器
 */
interface Reporter {

    /**
     * 普通埋点
     * @param key 事件key
     * @param info 事件参数
     */
    fun report(key: String, info: Map<String, Any>)
}
