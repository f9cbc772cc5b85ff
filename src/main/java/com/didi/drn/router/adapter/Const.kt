/*
 * String keys shared by the DRN router: query parameters read from DRN links, and Bundle keys
 * handed to the container Activity.
 */
package com.didi.drn.router.adapter

object Const {

    const val ROUTER = "router"

    const val DEV_PATH = "dev"

    const val SCHEME_DRN_PATH = "/page"

    /**
     * DRN 容器默认的Activity
     */
    const val DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"

    /**
     * DRNInstance 的配置参数
     */
    const val INSTANCE_CONFIG_KEY = "DRN_INSTANCE_CONFIG"

    /**---DRN URL 协议相关的Key --------*/
    const val DRN = "drn"
    const val URL_PARAM = "drnUrl"
    /**
     * Holds a comma-separated URL list; for http links it is overwritten with the whole link.
     */
    const val URLS_PARAM = "drnURLs"
    const val PAGE_PARAM = "drnPage"
    const val BUNDLE_PARAM = "drnBundle"
    const val DELEGATE_PARAM = "drnDelegate"
    /**
     * Only the value "1" turns on isNewBundleManager.
     */
    const val NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"

    /**
     * 协议参数中的回调Key
     */
    const val CONTAINER_DELEGATE_KEY = "DRN_CONTAINER_DELEGATE"
}
