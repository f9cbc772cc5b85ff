package com.didi.sdk.business.core.sfc.home.util.invite

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.core.sfc.api.interfaces.IOnInviteResultListener
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import java.util.concurrent.Executors

/** Sends the driver's invites of passengers' orders; a failed invite is told to the listener on the main thread. */
object OrderInviteManager {
    private val worker = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun invite(inviteOrder: InviteOrder, listener: IOnInviteResultListener?) {
        worker.execute {
            SFCHomeBiz.createInvite(inviteOrder, object : NetRequestCallback<String> {
                override fun onReceiveResponse(id: String?, result: String?) {
                    val errno = runCatching { Gson().fromJson(result, BaseNetResponse::class.java).errno }.getOrDefault(-1)
                    if (errno != 0) main.post { listener?.onInviteError() }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    main.post { listener?.onInviteError() }
                }
            })
        }
    }
}
