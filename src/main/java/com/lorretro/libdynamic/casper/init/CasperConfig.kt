/*
 * Holds Casper SDK settings: the host, the feed template extension map and an optional HTTP
 * delegate.
 */
package com.lorretro.libdynamic.casper.init

import com.lorretro.libdynamic.net.DynamicNet

/**
 * 基础SDK配置
 */
class CasperConfig @JvmOverloads constructor(
    var casperHost: String,
    // feed模板的扩展key字段
    var casperFeedExtensions: MutableMap<String, Any?>? = LinkedHashMap(),
    // 网络相关，这里对外暴露接口
    var casperHttpDelegate: DynamicNet.CasperHttpDelegate? = null,
) {
    /**
     * The copy shares the same map and delegate references rather than copies of them.
     */
    fun build(): CasperConfig = CasperConfig(casperHost, casperFeedExtensions, casperHttpDelegate)
}
