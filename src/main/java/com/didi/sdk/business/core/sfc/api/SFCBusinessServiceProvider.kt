package com.didi.sdk.business.core.sfc.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager

/** The SFC (carpool) business as the app reaches it through the SPI lookup. */
interface SFCBusinessServiceProvider {
    fun getOrderInviteManager(): OrderInviteManager

    fun getHomeFragment(): Fragment

    fun startInviteMoreActivity(context: Context?, travelId: String?)

    fun refreshSFCCityCache()

    fun startTravelDetailPage(context: Context?, travelId: String?, oid: String?)
}
