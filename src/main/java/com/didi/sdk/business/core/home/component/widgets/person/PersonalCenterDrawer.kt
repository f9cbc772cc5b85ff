package com.didi.sdk.business.core.home.component.widgets.person

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.peltelin.driver.R

/**
 * The personal-center side drawer of the home screen: opens over the home page from the start edge,
 * tells its callback when it opens or closes, and shows the driver's profile, reloaded on the next
 * start after a login change.
 */
class PersonalCenterDrawer(
    private val activity: FragmentActivity,
    drawerLayout: View,
    private val content: View,
    private val contentId: Int
) : DriverInfoServiceProvider.LoginStateChangedListener {

    interface DrawerCallback {
        fun callback(isOpened: Boolean)
    }

    private val drawer = drawerLayout as DrawerLayout
    private var drawerCallback: DrawerCallback? = null
    private var destroyed = false

    /** The profile shown is out of date; the home page reloads it on start. */
    var pendingRefresh = true
        private set

    init {
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                if (drawerView.id == contentId) drawerCallback?.callback(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                if (drawerView.id == contentId) drawerCallback?.callback(false)
            }
        })
        DriverInfoService.getInstance().addLoginStateChangedListener(this)
    }

    fun setDrawerCallback(callback: DrawerCallback?) {
        drawerCallback = callback
    }

    fun isClosed(): Boolean = !drawer.isDrawerOpen(content)

    fun open() {
        if (!destroyed) drawer.openDrawer(content)
    }

    fun close() {
        drawer.closeDrawer(content)
    }

    fun refresh() {
        pendingRefresh = false
        val info = DriverInfoService.getInstance()
        content.findViewById<TextView>(R.id.person_center_info)?.text =
            listOf(info.registeredCity, info.carLevel).filter { it.isNotEmpty() }.joinToString(" · ")
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!destroyed) pendingRefresh = true
    }

    fun destroy() {
        destroyed = true
        drawerCallback = null
        DriverInfoService.getInstance().removeLoginStateChangedListener(this)
    }
}
