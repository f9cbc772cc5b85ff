package com.didi.sdk.foundation.passport

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.AppConfigHolder
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.unifylogin.api.LoginFacade
import com.didi.unifylogin.listener.LoginListeners

/**
 * The app's passport module: set up at start, it hears the sign-in SDK's ticket and signs the
 * driver in with the app's server (ID-card status, then login by ticket, then the company's ticket);
 * it signs the driver out of the app when the SDK reports a sign-out.
 */
class PassportHost private constructor(val context: Context) {

    companion object : LoginListeners.LoginListener {
        private val logger = LoggerFactory.getLogger("passport")
        private val biz = LoginRelativeBiz()

        @Volatile
        private var host: PassportHost? = null

        @JvmStatic
        fun init(context: Context) {
            host = PassportHost(context.applicationContext)
            LoginSdk.addLoginListener(this)
        }

        fun getInstance(): PassportHost = host!!

        fun getLogger(): Logger = logger

        override fun onSuccess(activity: Activity?, ticket: String) {
            biz.doCheckIdCardStatus(ticket, answer { _ ->
                biz.doLoginByTicket(ticket, null, answer { _ ->
                    val uid = LoginFacade.getStore().uid.toString()
                    UserSession.getInstance().login(uid, ticket, uid, LoginFacade.getStore().phone, ticket)
                    // The start's listen-mode refresh went signed out; now the token is there.
                    ModeSettingsApi.getInstance().refresh()
                    biz.dChangeTicket(AppConfigHolder.getInstance().companyId, null)
                    ThreadUtils.runOnMainThread { activity?.finish() }
                })
            })
        }

        override fun onCancel() {
            logger.info("sign-in cancelled")
        }

        override fun onLogout() {
            UserSession.getInstance().logout()
        }

        /** Goes on only when the server answers errno 0. */
        private inline fun <reified T : BaseNetResponse> answer(crossinline next: (T) -> Unit) = object : NetRequestCallback<T> {
            override fun onReceiveResponse(url: String?, result: T?) {
                if (result != null && result.errno == 0) next(result) else logger.error("sign-in stopped at $url: ${result?.errno}")
            }

            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                logger.error("sign-in failed at $url: ${response?.errmsg}")
            }
        }
    }
}
