/*
 * Builds and sends the network requests behind the SFC home screen. Each function sets a method
 * name, a token and parameters on a RequestBuilder2, builds a NetRequest and passes it with the
 * caller's callback to the shared NetClient. Results reach the caller only through that callback.
 * Every suspend function switches to Dispatchers.IO before it reads the token and location, while
 * createInvite and queryStriveStatus are plain @JvmStatic functions that run on the calling thread
 * and return what execute returns. Location values come from LocationService when the request is
 * built, so each request carries the position known at that moment.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.util.invite.InviteOrder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.utils.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SFC 首页接口调用
 */
object SFCHomeBiz {

    //index接口
    suspend fun getSfcIndex(callback: NetRequestCallback<SFCIndexResponse>){
        // The whole build-and-send runs on the IO dispatcher, and the suspend call resumes only
        // after execute returns; the parsed response still comes back through callback, since the
        // function itself returns Unit.
        withContext(Dispatchers.IO){
            // Only the method name and the login token are sent here, with no location or extra
            // parameters.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dSfcIndex").setToken(
                    RequestEnvService.getInstance().getLoginToken()
                ).build()

            NetClient.getInstance().execute(
                request, callback
            );
        }
    }
    //订单行程列表
    suspend fun getTravelList(callback: NetRequestCallback<SFCTravelResponse>){
        withContext(Dispatchers.IO) {
            // Like getSfcIndex, this sends just the method name and the login token, so the list
            // it gets back depends only on the logged-in user.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dGetTravelList").setToken(
                    RequestEnvService.getInstance().getLoginToken()
                ).build()

            NetClient.getInstance().execute(
                request, callback
            );
        }
    }
    //获取首页banner
    suspend fun getSfcIndexActs(callback: NetRequestCallback<SFCActResponse>){
        withContext(Dispatchers.IO) {
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dGetSfcIndexActs").setToken(
                    RequestEnvService.getInstance().getLoginToken()
                ).addParam("city_id", LocationService.getInstance().getCityId())
                    .addParam("lat", LocationService.getInstance().getLat())
                    .addParam("lng", LocationService.getInstance().getLng())
                    .addParam("send_time", System.currentTimeMillis())
                    .addParam("resource_name","d_swan_banner_sfc")
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    //我的预约、我的行程
    suspend fun getBusinessOrderList(params :Map<String,Any?>, callback: NetRequestCallback<SFCOrderResponse>){
        withContext(Dispatchers.IO) {
            // This uses the auth token rather than the login token, and the caller's params are
            // added after the fixed city_id, so a params map that also holds city_id depends on
            // how addParams treats duplicate keys.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dBusinessOrderList")
                    .setToken(RequestEnvService.getInstance().getAuthToken())
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParams(params)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }
    //SFC订单列表
    suspend fun getSfcOrderList(params :Map<String,Any?>,callback: NetRequestCallback<SFCOrderResponse>){
        withContext(Dispatchers.IO) {
            // Same token and ordering as getBusinessOrderList, with the current lat and lng added
            // before the caller's params.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dGetSfcOrderList")
                    .setToken(RequestEnvService.getInstance().getAuthToken())
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParam("lat", LocationService.getInstance().getLat())
                    .addParam("lng", LocationService.getInstance().getLng())
                    .addParams(params)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    //业务围栏
    suspend fun getBusinessArea(params :Map<String,Any?>,callback: NetRequestCallback<SFCBusinessAreaResponse>):Unit{
        withContext(Dispatchers.IO) {
            // The business-area lookup sends the login token and the current city_id, followed by
            // whatever fence parameters the caller puts in params.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dBusinessArea")
                    .setToken(RequestEnvService.getInstance().getLoginToken())
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParams(params)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }
    //目的地区县信息
    suspend fun getDestCountyInfo(targetCityId: Int, callback: NetRequestCallback<SFCDestCountyResponse>){
        withContext(Dispatchers.IO) {
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dGetDestCountyInfo")
                    .setToken(RequestEnvService.getInstance().getLoginToken())
                    .addParam("target_city_id", targetCityId)
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParam("lat", LocationService.getInstance().getLat().toDouble())
                    .addParam("lng", LocationService.getInstance().getLng().toDouble())
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    //发布行程
    suspend fun publishTravel(params :Map<String,Any?>,callback: NetRequestCallback<SFCPublishTravelResponse>){
        withContext(Dispatchers.IO) {
            // The current location goes in first, as doubles, and the caller's trip fields in
            // params are added after it.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dPublishTravel")
                    .setToken(RequestEnvService.getInstance().getLoginToken())
                    .addParam("city_id", LocationService.getInstance().getCityId())
                    .addParam("lat", LocationService.getInstance().getLat().toDouble())
                    .addParam("lng", LocationService.getInstance().getLng().toDouble())
                    .addParams(params)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    //创建抢单记录
    @JvmStatic
    fun createInvite(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // The builder is kept in a val so the optional fields below can be appended one by one;
        // oid is always sent, whatever its value.
        val builder = NetRequest.RequestBuilder2().setMethod("dCreateInvite")
            .setToken(RequestEnvService.getInstance().getAuthToken())
            .addParam("lat", LocationService.getInstance().getLat())
            .addParam("lng", LocationService.getInstance().getLng())
            .addParam("city_id", LocationService.getInstance().getCityId())
            .addParam("oid", inviteOrder.oid)
        // Optional text fields are added only when StringUtils.isEmpty reports them non-empty, so
        // an empty report_oper, travel_id, gvid or recall_ticket leaves its key out of the request
        // rather than sending it blank.
        if (!StringUtils.isEmpty(inviteOrder.reportOper)) {
            builder.addParam("report_oper", inviteOrder.reportOper)
        }
        if (!StringUtils.isEmpty(inviteOrder.travelId)) {
            builder.addParam("travel_id", inviteOrder.travelId)
        }
        // startTime and seatCount are checked only for null, so zero values are still sent; for
        // example, seatCount 0 produces seat_count=0 in the request.
        if (null != inviteOrder.startTime) {
            builder.addParam("start_time", inviteOrder.startTime)
        }
        if (null != inviteOrder.seatCount) {
            builder.addParam("seat_count", inviteOrder.seatCount)
        }
        if (!StringUtils.isEmpty(inviteOrder.gvid)) {
            builder.addParam("gvid", inviteOrder.gvid)
        }
        if (!StringUtils.isEmpty(inviteOrder.recallTicket)) {
            builder.addParam("recall_ticket", inviteOrder.recallTicket)
        }
        // Unlike the suspend functions, this runs on the caller's thread and hands back execute's
        // result as Any?.
        val request: NetRequest = builder.build()
        return NetClient.getInstance().execute(request, callback)
    }

    //抢单结果查询
    @JvmStatic
    fun queryStriveStatus(inviteOrder: InviteOrder, callback: NetRequestCallback<String>): Any? {
        // This uses the pass token and sends recallTicket as push_token with no emptiness check,
        // whereas createInvite leaves out recall_ticket when it is empty.
        val request: NetRequest = NetRequest.RequestBuilder2().setMethod("dQueryStriveStatus")
            .setToken(RequestEnvService.getInstance().getPassToken())
            .addParam("oid", inviteOrder.oid)
            .addParam("push_token", inviteOrder.recallTicket)
            .build()
        return NetClient.getInstance().execute(request, callback)
    }

    //检查抢单结果
    suspend fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The callback is typed to BaseNetResponse, so the caller gets only the shared response
        // fields; only oid and the auth token are sent.
        withContext(Dispatchers.IO) {
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dCheckStriveOrder").setToken(
                    RequestEnvService.getInstance().getAuthToken()
                ).addParam("oid", oid)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }
    //检查travel_id相关信息
    suspend fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>){
        withContext(Dispatchers.IO) {
            // travel_id is sent exactly as given, with no emptiness check.
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dCheckTravelStatus").setToken(
                    RequestEnvService.getInstance().getLoginToken()
                ).addParam("travel_id", travelId)
                    .build()
            NetClient.getInstance().execute(request, callback)
        }
    }

    //出发时间选择，oid非空时一并传入
    suspend fun getSfcTimePicker(oid:String,callback: NetRequestCallback<SFCTimePickerResponse>){
        withContext(Dispatchers.IO) {
            // Extra parameters are gathered in a separate map so oid is included only when it is
            // non-empty; with an empty oid the map stays empty and the request carries just
            // city_id and the login token.
            val params: MutableMap<String, Any> = mutableMapOf()
            if (!StringUtils.isEmpty(oid)) {
                params["oid"] = oid
            }
            val request: NetRequest =
                NetRequest.RequestBuilder2().setMethod("dGetSfcTimePicker").setToken(
                    RequestEnvService.getInstance().getLoginToken()
                ).addParam("city_id",  LocationService.getInstance().getCityId())
                    .addParams(params)
                    .build()
            // Like the other suspend functions, the time-picker data comes back only through
            // callback, once execute returns on the IO dispatcher.
            NetClient.getInstance().execute(request, callback)
        }
    }
}
