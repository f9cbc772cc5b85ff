package com.didi.onehybrid.util.log

/**
 * 便于搜索的日志
 */
object FusionLog {

    // 日志打印组件，开发者需实现日志组件
    private var fusionLogger: FusionLogger? = null

    /**
     * 注册日志组件
     *
     * @param fusionLogger 日志组件实现
     */
    fun init(fusionLogger: FusionLogger) {
        // Only one logger is held; a later call replaces the earlier one.
        this.fusionLogger = fusionLogger
    }

    /**
     * 转码成统一前缀的log
     *
     * @param tag     tag
     * @param message log信息
     */
    @JvmStatic
    fun log(tag: String = "", message: String = "") {
        logInternal(tag, message)

    }

    /**
     * 转码成统一前缀的log
     *
     * @param message log信息
     */
    @JvmStatic
    fun log(message: String = "") {
        logInternal("", message)
    }

    /** The short form of [log]. */
    @JvmStatic
    fun l(tag: String, message: String) {
        logInternal(tag, message)
    }

    private fun logInternal(tag : String = "", message : String = "") {
        val sb = StringBuilder()
        // Every line gets the same prefix so logs can be searched, e.g. tag "A", message "b" gives
        // "[ Fusion ] A : b".
        sb.append("[ Fusion ] ")
            .append(tag)
            .append(" : ")
            .append(message)

        // Until init is called the logger is null and messages are dropped without error.
        fusionLogger?.fusionLog(sb.toString())
        sb.setLength(0)
    }


}
