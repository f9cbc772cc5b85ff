package com.didi.sdk.business.core.sfc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.model.HomeEmptyInfo
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.sfc.api.SFCBusinessServiceProvider
import com.didi.sdk.business.core.sfc.chooseorder.model.MoreMenu
import com.didi.sdk.business.core.sfc.chooseorder.widget.SFCCancelTravelDialog
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.orderitem.OrderItemHolder
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.peltelin.driver.dialog.resetClickGuard
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SFC parts, each in a plain activity: the page the SPI provider hands out, the more-operations dialog and the passenger card. */
@RunWith(RobolectricTestRunner::class)
class SFCViewsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @org.junit.After
    fun tearDown() = resetClickGuard()

    @Test
    fun providerIsFoundAndItsHomePageShowsTheEmptyTipBelowTheTitleBar() {
        val provider = ServiceLoader.load(SFCBusinessServiceProvider::class.java).single()
        val page = provider.getHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        HomeApi.getInstance().emptyInfo.value = HomeEmptyInfo(HomeEmptyInfo.TipContent("SFC is not open in your city"))
        idle()
        val root = page.requireView()
        assertEquals("SFC is not open in your city", root.findViewById<TextView>(R.id.empty_text).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.loading).visibility)
        HomeContainerManager.onTitleBarHeightChanged(120)
        assertEquals(120, (root.findViewById<View>(R.id.content_view).layoutParams as ViewGroup.MarginLayoutParams).topMargin)

        provider.startTravelDetailPage(activity, "t1", "o1")
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(SFCTravelBeforeDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("o1", detail.getStringExtra(SFCTravelBeforeDetailActivity.EXTRA_OID))
    }

    @Test
    fun moreOperationsDialogReportsTheTappedItemAndCloses() {
        val chosen = mutableListOf<String>()
        SFCCancelTravelDialog.show(listOf(MoreMenu("Cancel travel"), MoreMenu(null)), object : SFCCancelTravelDialog.OnOperateListener {
            override fun onClick(actionType: String) { chosen += actionType }
        })
        idle()
        val dialog = activity.supportFragmentManager.fragments.single() as DialogFragment
        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("More", dialog.requireView().findViewById<TextView>(R.id.title_text).text.toString())
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 200)
        grid.getChildAt(1).performClick()
        idle()
        assertEquals(listOf(""), chosen)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun passengerCardShowsTheOrderAndReportsInviteAndCardTaps() {
        val card = Gson().fromJson("""{"title":{"text":"Shared {2 seats}"},"fee":{"text":"¥35"},"button":{"text":"Invite"},
            "order_info":{"order_id":"o9","origin":"Airport","destination":"Station"},"tags":[{"text":"Pets ok"}]}""",
            SFCOrderResponse.PassengerCard::class.java)
        val invited = mutableListOf<Pair<SFCOrderResponse.PassengerCard?, BroadOrderCheatModel?>>()
        val opened = mutableListOf<SFCOrderResponse.PassengerCard?>()
        val adapter = MultiTypeAdapter(listOf(ListType.OrderItem(card)))
        adapter.register(ListType.OrderItem::class.java, OrderItemHolder({ c, cheat -> invited += c to cheat }, { opened += it }))
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        val view = holder.itemView
        assertEquals("Shared 2 seats", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(listOf("Airport", "Station", "¥35", "Invite"),
            listOf(R.id.tv_origin, R.id.tv_destination, R.id.tv_fee, R.id.invite_button).map { view.findViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_match_text).visibility)

        resetClickGuard()
        view.findViewById<View>(R.id.invite_button).performClick()
        assertSame(card, invited.single().first)
        assertEquals("sfc_join_order", OmegaSDK.getEvents().last()["page"])
        resetClickGuard()
        view.performClick()
        assertSame(card, opened.single())
        assertEquals("hh_sfc_ordercard_ck", OmegaSDK.getEvents().last()["event_id"])
    }
}
