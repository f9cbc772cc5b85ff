/*
 * Runs a monthly-pay order through the HebePay SDK: dopay turns the prepay info's monthly-pay
 * params into JSON, reads order fields, builds HebePayKfParams and launches payment, then maps the
 * SDK callbacks onto mCallBack and setPayResult. Data checks and support checks always pass, and
 * the channel ID is 308.
 */
package com.kf.universal.pay.sdk.method.finmonthpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.util.ToastHelper
import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.model.ThirdPayResult
import com.xiaojukeji.finance.hebe.HebePay
import com.xiaojukeji.finance.hebe.HebePayKfParams
import com.xiaojukeji.finance.hebe.IHebeCallBack
import org.json.JSONException
import org.json.JSONObject

class MonthPayMethod(private val context: Context) : PayMethod(context) {

    override fun dopay(payParam: PrepayInfo) {

        val jb: JSONObject
        try {
            // If the JSON does not parse, dopay prints the trace and returns without calling the
            // SDK or any callback.
            jb = JSONObject(payParam.monthPayParams?.toJsonString())
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        // The opt getters return an empty string or 0 for missing keys, so absent fields reach the
        // SDK as blanks instead of failing.
        val orderId = jb.optString("orderId")
        val bizInfo = jb.optString("bizInfo")
        val actualAmount = jb.optLong("actualAmount")
        val contractInfo = jb.optString("contractInfo")

        val channelId = channelInfo?.channelId

        val builder = HebePayKfParams.Builder(channelId,orderId, bizInfo,actualAmount)
        builder.utmSource = "pigApp"
        builder.utmMedium = "pigPay"
        builder.utmCampaign = "checkstand"
        builder.utmContent = "addNewCard"
        builder.channelId = "YOUR_HEBE_CHANNEL_ID"
        builder.contractInfo = contractInfo

        // The cast requires the context given to this method to be an Activity; any other Context
        // type throws ClassCastException.
        HebePay.getInstance().pay(context as Activity, builder.build(), object : IHebeCallBack.PayCallBack {
            override fun onSuccess() {
                mCallBack?.onSuccess()
                setPayResult(ThirdPayResult.PAY_SUCCESS)
            }

            override fun onFail(vararg msg: String) {
                notifyResult()
                setPayResult(ThirdPayResult.PAY_FAIL)
                if (!msg.isNullOrEmpty()) ToastHelper.showToast(context, msg[0])
            }
            override fun onCancel() {
                setPayResult(ThirdPayResult.PAY_CANCEL)
            }
        })

    }

    private fun notifyResult() {
        // Posted to the main looper so mCallBack runs on the UI thread, whatever thread the SDK
        // reports failure on.
        Handler(Looper.getMainLooper()).post { mCallBack?.onCancel() }
    }


    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun <T> checkPaySupport(payParam: T): Boolean {
        return true
    }

    override fun getChannelID(): Int {
        return 308
    }

}
