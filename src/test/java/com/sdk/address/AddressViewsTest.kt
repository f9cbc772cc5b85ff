package com.sdk.address

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.waitUntil
import com.sdk.address.address.bottom.BottomAddressRvFooterLayout
import com.sdk.address.address.confirm.destination.tiplayout.DestinationDragTipLayout
import com.sdk.address.address.confirm.destination.tiplayout.DestinationGuideTipLayout
import com.sdk.address.address.confirm.search.page.map.MarkerIconLoader
import com.sdk.address.address.confirm.search.page.map.OnMarkerIconLoaderListener
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.address.widget.CommonAddressView
import com.sdk.address.util.AddressTracker
import com.sdk.address.util.NestScrollViewExposeHelper
import com.sdk.poibase.ManagerCallback
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.UserInfoCallback
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.common.RpcCommonPoi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address SDK's controls, each shown in a plain activity of the test. */
@RunWith(RobolectricTestRunner::class)
class AddressViewsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun events(name: String) = OmegaSDK.getEvents().filter { it["event_id"] == name }

    private fun poi(name: String, lat: Double = 35.6, lng: Double = 139.7) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().also { it.displayname = name; it.lat = lat; it.lng = lng }
    }

    @Test
    fun footerShowsMapEntranceAndReportsTheNewAddressFooterWhenShown() {
        val footer = BottomAddressRvFooterLayout(activity)
        val scroll = NestedScrollView(activity).apply { addView(footer) }
        activity.setContentView(scroll)
        val helper = NestScrollViewExposeHelper().apply { setGlobalLayoutListener(scroll) }
        var mapClicks = 0
        footer.setMapEntranceViewEnable(true)
        footer.setMapEntranceViewClickListener { mapClicks++ }
        footer.init(PoiSelectParam<Any, Any>().apply { callerId = "driver" })
        footer.setAddNewAddressEnable(true, helper, "search-7")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        footer.findViewById<View>(R.id.poi_one_address_rv_footer_map_select_entrance).performClick()
        assertEquals(1, mapClicks)
        val exposed = events("poi_add_new_address_sw")
        assertEquals(1, exposed.size)
        assertEquals("search-7", exposed[0]["search_id"])
        assertEquals("driver", exposed[0]["caller_id"])
    }

    @Test
    fun destinationTipsShowOnceAndTheDragTipTellsShowAndClose() {
        val calls = mutableListOf<String>()
        val listener = object : DestinationDragTipLayout.DestinationDragTipLayoutListener {
            override fun onViewShow() { calls.add("show") }
            override fun onCloseClick() { calls.add("close") }
        }
        val drag = DestinationDragTipLayout(activity).apply { mDestinationDragTipLayoutListener = listener }
        drag.showDropTipLayout()
        assertEquals(View.VISIBLE, drag.visibility)
        assertEquals(listOf("show"), calls)
        drag.findViewById<View>(R.id.destination_tip_close).performClick()
        assertEquals(View.INVISIBLE, drag.visibility)
        assertEquals(listOf("show", "close"), calls)
        val again = DestinationDragTipLayout(activity).apply { mDestinationDragTipLayoutListener = listener }
        again.showDropTipLayout()
        assertEquals(View.INVISIBLE, again.visibility)
        assertEquals(2, calls.size)

        val guide = DestinationGuideTipLayout(activity)
        guide.showGuideTipLayout()
        assertEquals(View.VISIBLE, guide.visibility)
        assertEquals(activity.getString(R.string.destination_guide_tip_content),
            guide.findViewById<TextView>(R.id.destination_tip_content).text.toString())
        DestinationGuideTipLayout(activity).apply { showGuideTipLayout() }.also { assertEquals(View.GONE, it.visibility) }
    }

    @Test
    fun confirmCardShowsTheAddressAndItsTaggedPoisAndConfirmsTheChosenOne() {
        val bottom = SearchBottomLayout(activity)
        activity.setContentView(bottom)
        val confirmed = mutableListOf<RpcPoi?>()
        val tapped = mutableListOf<RpcPoi?>()
        bottom.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.OnDestinationBottomLayoutListener {
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {}
            override fun onScrollOffset(offset: Float) {}
            override fun onGuideConfirmClick(poi: RpcPoi?) { confirmed.add(poi) }
            override fun onGuideItemClick(poi: RpcPoi?) { tapped.add(poi) }
        })
        val station = poi("North Exit").apply {
            extend_info = RpcPoi.ExtendInfo().also {
                it.recTag = RpcPoi.RecTag().also { t -> t.name = "Popular"; t.contentColor = "#FF7A45"; t.backgroundColor = "#FFF1EB"; t.borderColor = "#FF7A45"; t.borderWidth = 1f }
            }
        }
        val address = poi("Central Station")
        bottom.setBottomCardAddress(false, CommonAddressResult().apply { setAddress(address); setRecommendPois(arrayListOf(station)) })
        idle()
        val card = bottom.findViewById<View>(R.id.search_guide_confirm_layout)
        assertEquals(View.VISIBLE, card.visibility)
        card.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertEquals(listOf<RpcPoi?>(address), confirmed)

        val list = card.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_guide_list)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val label = row.findViewById<TextView>(R.id.search_item_label)
        assertEquals("Popular", label.text.toString())
        assertEquals(Color.parseColor("#FF7A45"), label.currentTextColor)
        row.findViewById<View>(R.id.search_item_layout).performClick()
        idle()
        card.findViewById<View>(R.id.confirm_guide_destination).performClick()
        assertEquals(listOf<RpcPoi?>(station), tapped)
        assertEquals(listOf<RpcPoi?>(address, station), confirmed)
    }

    @Test
    fun markerIconFallsBackToTheDefaultIconAndOnlyTheLatestLoadIsDelivered() {
        val delivered = mutableListOf<Bitmap?>()
        val loader = MarkerIconLoader()
        loader.with(activity).loadListener(object : OnMarkerIconLoaderListener {
            override fun onLoadFinish(resource: Bitmap?) { delivered.add(resource) }
        })
        loader.defIcon(R.drawable.poi_one_address_ic_home)
        loader.loadIcon("", 20, 20)
        assertEquals(1, delivered.size)
        assertNotNull(delivered[0])

        val server = MockWebServer()
        val png = Buffer().write(android.util.Base64.decode(PNG, 0))
        server.enqueue(MockResponse().setBody(png.clone()).setHeader("Content-Type", "image/png"))
        server.enqueue(MockResponse().setBody(png.clone()).setHeader("Content-Type", "image/png"))
        server.start()
        loader.loadIcon(server.url("/first.png").toString(), 20, 20)
        loader.loadIcon(server.url("/second.png").toString(), 20, 20)
        waitUntil(10_000) { delivered.size >= 2 }
        Thread.sleep(300); idle()
        server.shutdown()
        assertEquals(2, delivered.size)
    }

    @Test
    fun commonAddressPanelSignsInSetsUsesAndDeletesHomeAndCompany() {
        val panel = CommonAddressView(activity)
        activity.setContentView(panel)
        panel.setHostActivity(activity)
        var token: String? = null
        val located = mutableListOf<String>()
        panel.setPoiSelectParam(PoiSelectParam<Any, Any>().apply {
            getUserInfoCallback = object : UserInfoCallback {
                override fun getToken() = token
                override fun getUserId() = "u1"
            }
            managerCallback = ManagerCallback { _, _, _, pkg -> located.add(pkg) }
        })
        val clicked = mutableListOf<RpcCommonPoi>()
        val deleted = mutableListOf<Int>()
        panel.setClickAddressCallback(object : CommonAddressView.IClickAddressCallback {
            override fun onClickAddress(commonAddress: RpcCommonPoi) { clicked.add(commonAddress) }
            override fun onDeleteAddress(addressType: Int) { deleted.add(addressType) }
        })
        val home = panel.findViewById<View>(R.id.common_address_home_view)
        val company = panel.findViewById<View>(R.id.common_address_company_view)

        home.performClick()
        assertEquals(listOf(activity.packageName), located)

        token = "tok"
        company.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(11, started.requestCode)
        assertEquals(AddressLauncher.ACTION_SELECT_ADDRESS, started.intent.action)
        assertEquals(4, (started.intent.getSerializableExtra(PoiSelectParam.EXTRA_ADDRESS_PARAM) as PoiSelectParam<*, *>).addressType)

        panel.setHomeAddress(RpcCommonPoi().apply { displayName = "Maple Court" })
        assertEquals("Maple Court", home.findViewById<TextView>(R.id.home_company_item_content_view).text.toString())
        home.performClick()
        assertEquals(3, clicked.single().type)

        home.findViewById<View>(R.id.home_company_item_more_view).performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CommonAddressView") as DialogFragment
        (dialog.dialog as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals(listOf(3), deleted)
        assertNull(activity.supportFragmentManager.findFragmentByTag("CommonAddressView"))
        assertEquals(listOf("set", "set", "set", "more"), events("poi_common_address_ck").takeLast(4).map { it["action"] })
    }

    @Test
    fun submitEventCarriesOnlyTheValidSidesOfTheTrip() {
        val param = PoiSelectParam<Any, Any>().apply { callerId = "driver"; entrancePageId = "homepage" }
        AddressTracker.trackSubmit(param, poi("Gate A"), poi("Nowhere", 0.0, 0.0), "drag", null)
        val event = events("didisix_pickupconfirm_submit_ck").last()
        assertEquals("Gate A", event["from_addr"])
        assertEquals("drag", event["move_reason"])
        assertFalse(event.containsKey("to_addr"))
        AddressTracker.trackSubmit(null, poi("Gate B"), null, null, null)
        assertTrue(events("didisix_pickupconfirm_submit_ck").last()["from_addr"] == "Gate A")
    }

    companion object {
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    }
}
