/*
 * Sends signing requests through a lazily built SignMarketingService and parses each String reply
 * into a bean with one shared Gson. Both request methods write event and location into the
 * caller's map, changing it in place, then call the same service method. A null map means no
 * request is sent and the callback is never called. The content request reports every failure as
 * null, while the success-dialog request calls back only for a parsed reply with errNo 0.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.fourrdxbseuu
import com.google.gson.Gson
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The service is built on first use, so none exists until a request is made; the host comes
     * from the common.sign.host system property, or the default given here when it is unset.
     */
    private val mService by lazy {
        val rpcServiceFactory = fourrdxbseuu(getApplication<Application>())
        rpcServiceFactory.fourzmyuyx(SignMarketingService::class.java, System.getProperty("common.sign.host", "https://common.sign.example"))
    }

    private val mGson by lazy {
        Gson()
    }

    /**
     * 查询签约内容
     */
    fun requestSignMarketingInfo(requestParams: HashMap<String, Any?>?,
                                  location: String,
                                  callback: (SignMarketingResponse?) -> Unit) {
        requestParams?.let {
            // These writes replace any event or location entry the caller already put in the map.
            it["event"] = "show_content"
            it["location"] = location
            mService.getSignMarketingData(it, object : RpcService.Callback<String> {

                override fun onSuccess(t: String?) {
                    try {
                        val fromJson =
                            mGson.fromJson(t, SignMarketingResponse::class.java)
                        // A null parse result, as Gson returns for a null or empty body, and any
                        // errNo other than 0 both count as failure here.
                        if (fromJson == null || fromJson.errNo != 0) {
                            callback(null)
                        } else {
                            callback(fromJson)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }

                override fun onFailure(ioe: IOException?) {
                    callback(null)
                }
            })
        }
    }

    fun requestSignSuccessDialog(requestParams: HashMap<String, Any?>?,
                                  callback: (SignSucDialogResponse?) -> Unit) {
        requestParams?.let {
            it["event"] = "sign_result"
            it["location"] = "payment"
            mService.getSignMarketingData(it, object : RpcService.Callback<String> {

                override fun onSuccess(t: String?) {
                    LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                    try {
                        val fromJson =
                            mGson.fromJson(t, SignSucDialogResponse::class.java)
                        // Unlike the content request, a null reply, a nonzero errNo, a parse
                        // exception or a network failure produces no callback at all, so callers
                        // must not wait for one.
                        if (fromJson != null && fromJson.errNo == 0) {
                            callback(fromJson)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(ioe: IOException?) {
                    //吃掉错误
                }
            })
        }
    }
}
