/*
 * Supplies the SFCBusinessServiceProvider implementation found through the ServiceProvider
 * annotation, delegating each call to an existing object, factory, cache helper or activity
 * starter.
 */
package com.didi.sdk.business.core.sfc.impl

import android.content.Context
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.sfc.home.util.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.home.view.HomeFragmentFactory
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didi.sdk.business.core.sfc.util.CityCacheHelper
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(value = SFCBusinessServiceProvider::class)
class BusinessServiceProviderImpl : SFCBusinessServiceProvider {
    /**
     * Returns the OrderInviteManager object itself, so every caller shares that one instance.
     */
    override fun getOrderInviteManager(): OrderInviteManager {
        return OrderInviteManager
    }

    override fun getHomeFragment(): Fragment {
        return HomeFragmentFactory.create()
    }

    override fun startInviteMoreActivity(context: Context?, travelId: String?) {
        // A null travelId is passed on as an empty string, while startTravelDetailPage forwards
        // its nullable ids unchanged.
        SFCChooseOrderActivity.start(context, travelId?:"")
    }

    override fun refreshSFCCityCache() {
        CityCacheHelper.refresh();
    }

    override fun startTravelDetailPage(context: Context?, travelId: String?,oid: String?) {
        SFCTravelBeforeDetailActivity.start(context,travelId,oid)
    }
}
