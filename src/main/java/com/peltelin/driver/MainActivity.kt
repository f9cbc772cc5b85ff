package com.peltelin.driver

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.passport.sdk.action.LoginSdk
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.home.HomeView
import com.peltelin.driver.util.BackBarHelper

/** The home page (GrayWhitePages.HOME_PAGE): shows HomeView; a signed-out driver is sent to sign in. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackBarHelper.getInstance().parseIntent(intent)
        setContentView(HomeView(this))
        GreyStyleManager.hookActivity(this)
        Android14ExitAppUtil.entryAppHome(application)
        if (!UserSession.getInstance().isLogin) LoginSdk.startLogin(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        BackBarHelper.getInstance().parseIntent(intent)
    }
}
