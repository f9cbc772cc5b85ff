package com.didi.sdk.business.core.statedetection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonCyborgOrderViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.commonblock.CommonHotMapRecommendViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusForbiddenViewBinder
import com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account.DriverAccountStatusUnregisterViewBinder
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The state check's cards, each shown in a list of a plain activity, and what their taps do. */
@RunWith(RobolectricTestRunner::class)
class StateDetectionCardsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val list = FrameLayout(activity).also { activity.setContentView(it) }

    private fun <T : Any> show(binder: ItemViewBinder<T, *>, item: T): View {
        val adapter = MultiTypeAdapter(listOf(item))
        adapter.register(item.javaClass, binder)
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        list.removeAllViews()
        list.addView(holder.itemView)
        holder.itemView.measure(0, 0)
        holder.itemView.layout(0, 0, 320, 800)
        return holder.itemView
    }

    private fun lastEvent() = OmegaSDK.getEvents().last()["event_id"]

    private fun RecyclerView.texts() = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.row_title).text.toString()
    }

    @Test
    fun cyborgOrderCardListsTheOrdersAndOpensTheOrderSelector() {
        val data = Gson().fromJson("""{"title":"Pick orders","orders":[{"title":"To airport"},{"title":"To station"}]}""",
            StateDetectSelectorOrderListResponse.Data::class.java)
        val card = show(CommonCyborgOrderViewBinder(activity), data)
        assertEquals("hh_state_detect_cyborg_order_sw", lastEvent())
        val orders = card.findViewById<RecyclerView>(R.id.rv_orders)
        assertEquals(listOf("To airport", "To station"), orders.texts())
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { orders.getChildAt(it).findViewById<View>(R.id.row_divider).visibility })

        card.performClick()
        assertEquals(SFCChooseOrderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("hh_state_detect_cyborg_order_ck", lastEvent())
    }

    @Test
    fun hotMapCardOpensTheHeatMap_aPlaceHandsOnItsNavigationTarget() {
        val data = Gson().fromJson("""{"title":"Busy places","items":[{"name":"Mall","type":2,"nav_info":{"lat":30.1,"lng":120.2,"name":"Mall"}}]}""",
            StateDetectHotMapRecommendResponse.RecommendData::class.java)
        val picked = mutableListOf<Pair<MapServiceProvider.NavInfo?, Int>>()
        val card = show(CommonHotMapRecommendViewBinder(activity) { nav, type -> picked += nav to type }, data)
        val places = card.findViewById<RecyclerView>(R.id.rv_recommend_items)
        places.getChildAt(0).performClick()
        assertEquals(120.2, picked.single().first!!.lng, 0.0)
        assertEquals(2, picked.single().second)

        val opened = mutableListOf<android.content.Context>()
        HotMapApi.getInstance().opener = HotMapApi.Opener { opened += it }
        try {
            card.performClick()
        } finally {
            HotMapApi.getInstance().opener = null
        }
        assertSame(activity, opened.single())
        assertEquals("hh_state_detect_recommend_ck", lastEvent())
    }

    @Test
    fun accountBlocksOpenTheirButtonsPage_noButtonTextHidesTheButton() {
        val info = Gson().fromJson("""{"status_code":7,"title":"Account blocked","message":"Call {support}",
            "button":{"text":"Appeal","url":"https://example.org/appeal"}}""", StateDetectBean.StrongInfo::class.java)
        for ((binder, message) in listOf(DriverAccountStatusForbiddenViewBinder(activity) to "Call support",
                DriverAccountStatusUnregisterViewBinder(activity) to "Call {support}")) {
            val block = show(binder, info)
            assertEquals(message, block.findViewById<TextView>(R.id.message).text.toString())
            val button = block.findViewById<TextView>(R.id.button)
            assertEquals(View.VISIBLE, button.visibility)
            button.performClick()
            val page: Intent = shadowOf(activity).nextStartedActivity
            assertEquals("https://example.org/appeal", page.dataString)
            assertEquals("Appeal", OmegaSDK.getEvents().last()["button"])
        }
        info.button = StateDetectBean.Button().apply { url = "https://example.org/x" }
        val block = show(DriverAccountStatusForbiddenViewBinder(activity), info)
        assertEquals(View.GONE, block.findViewById<View>(R.id.button).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
