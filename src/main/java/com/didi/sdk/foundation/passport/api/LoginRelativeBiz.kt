/*
 * Builds three passport requests (ID-card status check, ticket login, sub-company ticket change)
 * and sends each through the shared NetClient inside a ThreadUtils task. Results reach callers
 * only through the callback. The methods share no state; location values are read when each task
 * runs.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.ThreadUtils

class LoginRelativeBiz {
    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        // The request is built inside the task, so any input to it is read on the background side
        // rather than at call time.
        ThreadUtils.execute({
            val request = NetRequest.Builder()
                .path("dCheckIdCardStatus/index")
                .needLogin(false)
                .param("token", token)
                .build()
            NetClient.getInstance().execute(request, callback)
        })
    }

    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        ThreadUtils.execute({
            val request = NetRequest.Builder()
                .path("dLogin/index")
                .needLogin(false)
                .param("token", ticket ?: "")
                .param("id_card_no", idCardNo ?: "")
                .param("city_id", LocationService.getInstance().getCityId())
                .build()
            NetClient.getInstance().execute(request, callback)
        })
    }

    fun dChangeTicket(companyId: String?, callback: NetRequestCallback<ChildCompanyResponse>?) {
        ThreadUtils.execute({
            val request = NetRequest.Builder()
                .url(RequestEnvService.getInstance().getHost())
                .path("dChangeTicket")
                .param("sub_company_id", companyId ?: "")
                .param("lat", LocationService.getInstance().getLat())
                .param("lng", LocationService.getInstance().getLng())
                .build()
            NetClient.getInstance().execute(request, callback)
        })
    }

    companion object {
        /**
         * As a companion const, this can be read without an instance.
         */
        const val ERRNO_JUMP_WEB = 2172 //2172跳h5页面
    }
}
