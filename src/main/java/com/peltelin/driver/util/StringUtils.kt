package com.peltelin.driver.util

/** The tools' StringUtils under the name the order-serving code imports. */
typealias StringUtils = com.didi.sdk.tools.utils.StringUtils
