package com.didi.sdk.foundation.logger

/**
 *  打印日志使用的默认tag
 */
internal const val DEFAULT_LOG_TAG = "default"

/**
 *  默认的日志文件名
 */
internal const val DEFAULT_LOG_FILE = "default_main"
