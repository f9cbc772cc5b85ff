/*
 * Provides one shared AppRuntimeInfoDelegate that adds nothing of its own. The private constructor
 * leaves INSTANCE as the only object.
 */
package com.didi.onehybrid.business.defaultimpl

import com.didi.onehybrid.api.delegate.AppRuntimeInfoDelegate

/**
 * 默认的app运行时信息提供者，不提供任何内容
 */
class DefaultAppRuntimeInfoDelegate private constructor() : AppRuntimeInfoDelegate {
    companion object {
        @JvmStatic
        val INSTANCE: DefaultAppRuntimeInfoDelegate = DefaultAppRuntimeInfoDelegate()
    }
}
