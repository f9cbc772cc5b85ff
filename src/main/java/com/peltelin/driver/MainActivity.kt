package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.peltelin.driver.app.compat.Android14ExitAppUtil
import com.peltelin.driver.home.HomeView

/** The home page (GrayWhitePages.HOME_PAGE): shows HomeView. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(HomeView(this))
        GreyStyleManager.hookActivity(this)
        Android14ExitAppUtil.entryAppHome(application)
    }
}
