/*
 * Contract for a suspending HTTP download that wraps its outcome in a Result. Implementers need
 * only provide download, because both deprecated variants default to a success carrying an empty
 * CAResponse.
 */
package com.didi.casper.core.network.download

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

interface HttpHandler {

    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun downloadLegacy(req: CARequest): Result<CAResponse> = Result.success(CAResponse())

    suspend fun download(req: CARequest): Result<CAResponse>

    @Deprecated(
        message = "这个方法已经废弃，不需要业务实现",
        replaceWith = ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse")
    )
    suspend fun downloadUrl(url: String): Result<CAResponse> = Result.success(CAResponse())
}
