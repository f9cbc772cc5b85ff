package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.UserSession

/** Request parameters every driver-API call carries: the app's common params, plus the session when asked. */
object CommonParamsHelper {
    @JvmStatic
    fun getCommonParams(withUser: Boolean): Map<String, Any?> {
        val params = HashMap<String, Any?>(AppConfigHolder.getInstance().commonParams)
        if (withUser) {
            val s = UserSession.getInstance()
            params["token"] = s.token
            params["uid"] = s.uid
        }
        return params
    }
}
