package com.peltelin.driver.home

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.business.core.home.util.HomeTrackUtil
import com.peltelin.driver.waitUntil
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.web.HHWebFragment
import com.didi.sdk.business.core.home.util.HomeBottomTracker
import com.didi.sdk.business.core.sfc.chooseorder.view.SFCChooseOrderActivity
import com.didichuxing.omega.sdk.init.OmegaSDK
import android.view.View
import android.provider.Settings
import androidx.drawerlayout.widget.DrawerLayout
import com.didi.sdk.business.api.PageApi
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.foundation.permission.LocationTexts
import com.didi.sdk.business.core.home.HHHomeFragment
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.home.component.mainview.widgets.title.HomeV2TitleView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeViewTest {
    private val server = MockWebServer()
    private var menu = "{}"
    private var page = "{}"
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/dGetIndexMenu") -> MockResponse().setBody(menu)
                request.path!!.startsWith("/dGetHomePageInfo") -> MockResponse().setBody(page)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    private fun launch(driverInfo: String, msgInfo: String = "null"): MainActivity {
        menu = """{"errno":0,"data":{"driverInfo":$driverInfo,"msgInfo":$msgInfo}}"""
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        return activity
    }

    @Test
    fun homeShowsLogoTitleAndHomeFragment_logoFailureFallsBack() {
        val activity = launch("""{"titleImgUrl":"${server.url("/logo.png")}","isFullScreen":0}""")
        val logo = activity.findViewById<View>(R.id.home_logo_view) as android.widget.ImageView
        waitUntil { logo.drawable != null }
        assertEquals(R.drawable.ic_home_icon, shadowOf(logo.drawable).createdFromResId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.v2_title).visibility)
        val page = activity.supportFragmentManager.findFragmentByTag("hh_v2_home")
        assertTrue(page is HHHomeFragment && page.view?.parent === activity.findViewById(R.id.home_page))
        assertEquals("home", PageApi.getInstance().currentPage)
    }

    @Test
    fun fullScreenHidesTitle_regUrlShowsWebPage() {
        val full = launch("""{"isFullScreen":1}""")
        assertEquals(View.GONE, full.findViewById<View>(R.id.v2_title).visibility)

        val web = launch("""{"regUrl":"${server.url("/reg")}"}""")
        val page = web.supportFragmentManager.findFragmentByTag("page_web") as HybridFragment
        assertEquals(server.url("/reg").toString(), page.url)
        assertTrue(page.shown && page.webView != null)
        assertEquals(null, web.supportFragmentManager.findFragmentByTag("hh_v2_home"))
    }

    @Test
    fun drawerOpensOnItsMessageAndReportsItsState() {
        val activity = launch("{}")
        val states = mutableListOf<Boolean>()
        val listener = object {
            @Subscribe
            fun on(msg: HomeV2TitleView.DrawerStateChangedMsg) { states += msg.isOpened }
        }
        EventBus.getDefault().register(listener)
        val drawer = activity.findViewById<DrawerLayout>(R.id.home_v2_drawer_layout_view)
        // the drawer slides on draw; run its scroller past the animation's end
        val settle = { repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); drawer.computeScroll() } }
        activity.findViewById<View>(R.id.v2_title_person).performClick()
        settle()
        assertTrue(drawer.isDrawerOpen(activity.findViewById<View>(R.id.home_v2_drawer_content)))
        drawer.closeDrawers()
        settle()
        EventBus.getDefault().unregister(listener)
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun refreshButtonSpinsWhileLoadingAndStopsAfter() {
        val activity = launch("{}")
        val button = activity.findViewById<View>(R.id.home_loc_refresh)
        fun runTurn(anim: android.view.animation.Animation) {
            val now = android.view.animation.AnimationUtils.currentAnimationTimeMillis()
            anim.getTransformation(now, android.view.animation.Transformation())
            anim.getTransformation(now + 2000, android.view.animation.Transformation())
        }
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        val anim = button.animation!!
        runTurn(anim)
        assertTrue("a new turn starts while loading", !anim.hasEnded())
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
        runTurn(anim)
        assertTrue("no new turn after loading", anim.hasEnded())
        button.visibility = View.GONE
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(true))
        assertEquals(null, button.animation)
    }

    @Test
    fun bottomPanelBindsAssistantAndCyborgTapOpensOrderSelector() {
        page = """{"errno":0,"data":{"listen_assistant":{"title":"Listening","content":"Orders within 3 km"}}}"""
        val activity = launch("{}")
        val card = activity.findViewById<View>(R.id.listen_assistant_card_view)
        waitUntil { card.visibility == View.VISIBLE }
        assertEquals("Orders within 3 km", activity.findViewById<TextView>(R.id.listen_assistant_content).text.toString())

        val button = activity.findViewById<View>(R.id.home_v2_cyborg_btn)
        assertEquals("Orders", button.findViewById<TextView>(R.id.home_v2_desc).text.toString())
        button.performClick()
        assertEquals(SFCChooseOrderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val events = OmegaSDK.getEvents().map { it["event_id"] }
        assertTrue(HomeBottomTracker.EVENT_SHOW in events && HomeBottomTracker.EVENT_CLICK in events)
    }

    @Test
    fun listRowsBindPageInfoAndAnswerTaps() {
        page = """{"errno":0,"data":{"header_info":{"title":"Good morning","sub_title":"Online 2 h"},
            "reward_info":{"data":{"head":{"title":"Rewards","jump_text":"All","jump_url":"https://reward.example/list"}}},
            "serv_info":{"text":"Platform rules","jump_url":"https://rules.example/"}}}"""
        val activity = launch("{}")
        val list = activity.findViewById<RecyclerView>(R.id.home_list)
        waitUntil { list.childCount >= 3 } // the location cards (denied here) follow
        val texts = { v: View -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } } ?: listOf((v as TextView).text.toString()) }
        assertEquals(listOf("Good morning", "Online 2 h"), texts(list.getChildAt(0)))
        assertEquals(listOf("Rewards", "All"), texts(list.getChildAt(1)))
        assertEquals(listOf("Platform rules"), texts(list.getChildAt(2)))

        list.adapter!!.notifyItemChanged(0, mutableMapOf<String, Any?>("title" to "Good evening"))
        waitUntil { texts(list.getChildAt(0))[0] == "Good evening" }
        assertEquals("Online 2 h", texts(list.getChildAt(0))[1])

        list.getChildAt(1).findViewById<View>(R.id.tv_all).performClick()
        assertEquals("https://reward.example/list?fr=1", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(HomeTracker.EVENT_REWARD_LIST_CLICK in OmegaSDK.getEvents().map { it["event_id"] })
        list.getChildAt(2).performClick()
        assertEquals("https://rules.example/", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun locationCardShowsWhileDenied_itsButtonOpensItsPage_aGrantHidesIt() {
        val activity = launch("{}")
        val list = activity.findViewById<RecyclerView>(R.id.home_list)
        val cards = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(com.didi.sdk.business.core.home.R.id.msg_card_title) } }
        waitUntil { cards().isNotEmpty() }
        assertEquals(LocationTexts.requestHomeMsgTitle(), cards()[0].text.toString())
        list.findViewById<View>(com.didi.sdk.business.core.home.R.id.msg_card_button).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        // granted in the settings, the driver comes back to the home page: its card goes (another page's may stay)
        val shown = cards().size
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION)
        Settings.Secure.putInt(activity.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        controller.pause().stop().restart().start().resume()
        waitUntil { cards().size == shown - 1 }
    }

    @Test
    fun webTabHeaderFollowsTitleBarHeight_homeApiRefreshReloadsPage() {
        val activity = launch("{}")
        val title = activity.findViewById<View>(R.id.v2_title)
        assertTrue(title.height > 0)
        val web = HHWebFragment.newInstance(server.url("/tab").toString())
        activity.supportFragmentManager.beginTransaction().replace(R.id.home_page, web).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val header = web.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.header_view)
        assertEquals(title.height, header.layoutParams.height)
        assertTrue(web.childFragmentManager.fragments.single() is HybridFragment)
        HomeContainerManager.onTitleBarHeightChanged(0)
        assertEquals(0, header.layoutParams.height)

        activity.supportFragmentManager.beginTransaction().replace(R.id.home_page, HHHomeFragment()).commitNow()
        val before = server.requestCount
        HomeApi.getInstance().refresh()
        waitUntil { server.requestCount > before + 1 }
    }

    @Test
    fun menuMessageShowsCutBubbleUnderTitleThatOpensItsLink() {
        val activity = launch("{}", """{"imgUrl":"${server.url("/msg.png")}","jumpUrl":"https://msg.example/","text":"You have 3 new messages"}""")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil { app.latestPopupWindow?.isShowing == true }
        val bubble = app.latestPopupWindow.contentView
        assertEquals("You have 3 ...", bubble.findViewById<TextView>(com.didi.sdk.business.core.home.R.id.tv_msg).text.toString())
        assertEquals(View.GONE, bubble.findViewById<View>(com.didi.sdk.business.core.home.R.id.niv_image).visibility)
        Thread.sleep(1100) // past the fast-click guard of earlier taps
        bubble.performClick()
        assertEquals("https://msg.example/", shadowOf(activity).nextStartedActivity.dataString)
        val events = OmegaSDK.getEvents().map { it["event_id"] }
        assertTrue(HomeTrackUtil.EVENT_MSG_POP_SHOW in events && HomeTrackUtil.EVENT_MSG_POP_CLICK in events)
    }
}
