package com.didi.sdk.business.core.home.util

/**
 * 检查内容是否非法
 *
 * @receiver 待检查的内容字符串
 * @return 如果内容为null、空字符串、"null"或"[]"，则返回true；否则返回false
 */
fun String?.contentIllegal(): Boolean = isNullOrEmpty() || this == "null" || this == "[]"
