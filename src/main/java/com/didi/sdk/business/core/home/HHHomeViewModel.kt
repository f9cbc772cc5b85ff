package com.didi.sdk.business.core.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.model.HomeResponse
import org.greenrobot.eventbus.EventBus

/**
 * The home menu from the app's server (path [MENU_PATH]). Loading is announced on the bus as a
 * sticky [HomeLocationRefreshButton.LoadingStatus]; a failure before any menu arrived emits null,
 * later failures keep the last menu.
 */
class HHHomeViewModel : ViewModel() {
    private val menu = MutableLiveData<NIndexMenuResponse?>()

    fun menuData(): LiveData<NIndexMenuResponse?> = menu

    fun refreshMenu() {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        val request = NetRequest.RequestBuilder().setPath(MENU_PATH).build()
        NetClient.getInstance().send(request, object : NetRequestCallback<HomeResponse<NIndexMenuResponse>> {
            override fun onReceiveResponse(id: String?, result: HomeResponse<NIndexMenuResponse>?) {
                loaded()
                menu.value = result?.data
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                loaded()
                if (menu.value == null) menu.value = null
            }
        })
    }

    private fun loaded() {
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
    }

    companion object {
        const val MENU_PATH = "dGetIndexMenu"
    }
}
