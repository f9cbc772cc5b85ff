package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.HomeMsgService
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_HEADER
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_MSG_CARD_NORMAL
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_PLATFORM_RULES
import com.didi.sdk.business.core.home.api.HomeItemViewType.ItemViewType.Companion.TYPE_REWARD_LIST_HEADER
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.component.widgets.bottom.HomeV2ControlPanelView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomeResponse

/**
 * The home page under the title bar: the header with the location refresh button, the home list
 * (loaded from [PAGE_PATH] on every start and on [HomeApi.refresh], then [HomeMsgService]'s cards,
 * followed as they are shown or hidden) and the bottom control panel.
 */
class HHHomeFragment : Fragment() {
    private val adapter = HHHomeListAdapter()
    private val refreshListener = Runnable { view?.post { load() } }
    private val cardListener = Runnable { view?.post { showItems() } }
    private var pageItems = emptyList<HHHomeListAdapter.Item>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.home_list).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        HomeApi.getInstance().addRefreshListener(refreshListener)
        HomeMsgService.getInstance().addListener(cardListener)
        showItems()
        load()
    }

    override fun onStop() {
        HomeApi.getInstance().removeRefreshListener(refreshListener)
        HomeMsgService.getInstance().removeListener(cardListener)
        super.onStop()
    }

    private fun load() {
        NetClient.getInstance().send(NetRequest.RequestBuilder().setPath(PAGE_PATH).build(),
            object : NetRequestCallback<HomeResponse<HomePageInfo>> {
                override fun onReceiveResponse(id: String?, result: HomeResponse<HomePageInfo>?) {
                    result?.data?.let { show(it) }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
    }

    private fun show(info: HomePageInfo) {
        pageItems = listOfNotNull(
            info.headerInfo?.let { HHHomeListAdapter.Item(TYPE_HEADER, it) },
            info.rewardInfo?.data?.head?.let { HHHomeListAdapter.Item(TYPE_REWARD_LIST_HEADER, it) },
            info.servInfo?.let { HHHomeListAdapter.Item(TYPE_PLATFORM_RULES, it) }
        )
        showItems()
        view?.findViewById<HomeV2ControlPanelView>(R.id.home_v2_control_panel)?.setAssistantInfo(info.listenAssistant)
    }

    private fun showItems() =
        adapter.setItems(pageItems + HomeMsgService.getInstance().cards.map { HHHomeListAdapter.Item(TYPE_MSG_CARD_NORMAL, it) })

    companion object {
        const val PAGE_PATH = "dGetHomePageInfo"
    }
}
