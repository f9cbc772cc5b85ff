package com.didi.drn.router.adapter

/**
 * 路由的返回
 */
interface DRNRouterCallback {
    fun onResult(result: Result)
}
