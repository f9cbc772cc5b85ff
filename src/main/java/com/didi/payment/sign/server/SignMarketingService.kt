/*
 * Declares the RPC interface for loading signing content and the sign-success popup; it extends
 * RpcService, and SignMarketingViewModel obtains an implementation from a factory.
 */
package com.didi.payment.sign.server

import com.didichuxing.foundation.fourzmyuyx.fourryvmxmjd
import com.didichuxing.foundation.gson.fourfcwgpkh
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.annotation.fouraevuumho
import com.didichuxing.foundation.rpc.annotation.fourcbphujmya
import com.didichuxing.foundation.rpc.annotation.fourfbhli
import com.didichuxing.foundation.rpc.annotation.fourkzqzlraq_2
import com.didichuxing.foundation.rpc.annotation.fourzqeoltc

/**
 * 签约内容和签约成功弹窗
 */
interface SignMarketingService: RpcService {

    /**
     * Both view-model requests share this one call and differ only in the event and location
     * entries of params; the callback gets the unparsed String body.
     */
    @fouraevuumho(fourfcwgpkh::class)
    @fourcbphujmya("/freepay/info")
    @fourkzqzlraq_2(fourryvmxmjd::class)
    fun getSignMarketingData(@fourzqeoltc("") params: Map<String, Any?>?,
                             @fourfbhli(ThreadType.MAIN) callback: RpcService.Callback<String>)
}
