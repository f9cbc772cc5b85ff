/*
 * Callback interface that receives a DRouter Result through onResult.
 */
package com.didi.drn.router.adapter

import com.didi.drouter.router.Result

/**
 * 路由的返回
 */
interface DRNRouterCallback {
    fun onResult(result: Result)
}
