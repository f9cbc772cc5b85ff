/*
 * Hosts the driver home screen as a FrameLayout placed inside a FragmentActivity, and swaps a web
 * page or a native home fragment into its container. Menu data observed from an activity-scoped
 * view model drives three things on each update: the title logo image, the title bar's visibility
 * and which page is shown. The view listens to the activity lifecycle and to EventBus only while
 * attached to a window. On start it refreshes the menu, and a bus message opens the personal
 * center drawer, whose open and close changes are posted back onto the bus.
 */
package com.peltelin.driver.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.PageApi
import com.didi.sdk.business.core.home.HHHomeViewModel
import com.didi.sdk.business.core.home.api.HomeBusinessService
import com.didi.sdk.business.core.home.component.widgets.person.PersonalCenterDrawer
import com.didi.sdk.business.core.home.model.NIndexMenuResponse
import com.didi.sdk.foundation.hybrid.WebPageFactory
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.didi.sdk.foundation.permission.model.LocationPermission
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.title.HomeV2TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Taken from the hosting activity and used for every page transaction.
     */
    private var fragmentManager: FragmentManager
    private lateinit var viewModel: HHHomeViewModel
    private lateinit var personalCenterDrawer: PersonalCenterDrawer
    /**
     * The last fragment committed, compared by identity so an unchanged page is not replaced
     * again.
     */
    private var currentPage: Fragment? = null
    private lateinit var lifecycle: Lifecycle

    init {

        // Any other context is rejected because the fragment manager, lifecycle and view model
        // scope all come from the activity.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

        fragmentManager = context.supportFragmentManager
        lifecycle = context.lifecycle
        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_activity_view, this, true)

        viewModel = ViewModelProvider(context).get(HHHomeViewModel::class.java)
        // The observer is bound to the activity's lifecycle, so updates arrive only while it is at
        // least started.
        viewModel.menuData().observe(context, Observer {
            // The logo is loaded only when a title image URL is present; otherwise the current
            // image stays.
            it?.driverInfo?.titleImgUrl?.apply {
                ImageLoader.load(
                        findViewById(R.id.home_logo_view),
                        this,
                        listener = object : ImageLoader.LoadListener {
                            override fun onLoadFailed(): Boolean {
                                findViewById<AutoFitNetImageView>(R.id.home_logo_view).setImageResource(R.drawable.ic_home_icon)
                                return true
                            }

                            // A null drawable is treated as a failure and shows the bundled icon;
                            // a real drawable returns false.
                            override fun onLoaded(drawable: Drawable?): Boolean {
                                return drawable?.let {
                                    false
                                } ?: onLoadFailed()
                            }
                        }
                )
            }

            it?.driverInfo?.apply {
                // Only the value 1 hides the title bar; any other value shows it. If driverInfo is
                // null, visibility is left as it is.
                if (isFullScreen == 1) {
                    findViewById<HomeV2TitleView>(R.id.v2_title).visibility = GONE
                } else {
                    findViewById<HomeV2TitleView>(R.id.v2_title).visibility = VISIBLE
                }
            }


            // A null or empty regUrl selects the native home page; for example, a regUrl of ""
            // shows TAG_V2_HOME.
            if (!TextUtils.isEmpty(it?.driverInfo?.regUrl)) {
                showPage(TAG_WEB, it?.driverInfo?.regUrl)
            } else {
                showPage(TAG_V2_HOME)
            }
        })

        personalCenterDrawer = PersonalCenterDrawer(context, findViewById(R.id.home_v2_drawer_layout_view), findViewById(R.id.home_v2_drawer_content), R.id.home_v2_drawer_content)
        personalCenterDrawer.setDrawerCallback(object : PersonalCenterDrawer.DrawerCallback {
            override fun callback(isOpened: Boolean) {
                // Each open or close is rebroadcast so the title view can follow the drawer state.
                EventBus.getDefault().post(HomeV2TitleView.DrawerStateChangedMsg(isOpened))
            }

        })
    }

    override fun onAttachedToWindow() {
        // Registration is paired with the unregistration in onDetachedFromWindow, so a detached
        // view gets no lifecycle or bus events.
        lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Reuses a fragment the manager already holds under this tag and creates one only when none
     * exists. The url is therefore used only at creation, so an existing web page keeps its first
     * URL.
     */
    private fun showPage(pageTag: String, url: String? = null) {
        var fragment = fragmentManager.findFragmentByTag(pageTag)

        if (fragment == null) {
            fragment = createPage(pageTag, url)
        }

        // Repeated menu updates that pick the same page do nothing.
        if (fragment !== currentPage) {
            val ft = fragmentManager.beginTransaction()
            fragment?.apply {
                ft.replace(R.id.home_page, this, pageTag)
            }
            ft.commit()
            (fragment as? HybridFragment)?.apply {
                onShow()
            }
            currentPage = fragment
        }
    }

    /**
     * Throws for any tag other than the two known ones.
     */
    private fun createPage(tag: String, url: String? = null): Fragment? {
        var page: Fragment? = null

        when (tag) {
            TAG_WEB -> page = WebPageFactory.newInstance(url)
            TAG_V2_HOME -> page = HomeBusinessService.getInstance().createHomeFragment()
            else -> throw IllegalStateException("Unknown type of home page.($tag)")
        }

        page?.apply {
            // When the fragment already has arguments, the tag is added to that bundle and the
            // method returns early. Otherwise a new bundle holding only the tag is set.
            arguments?.apply {
                putString(KEY_TAG, tag)
                return page
            }

            arguments = bundleOf(KEY_TAG to tag)
        }
        return page
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        // The page notification and the location check run only when the drawer is closed. The
        // menu refresh below runs on every start.
        if (personalCenterDrawer.isClosed()) {
            PageApi.getInstance().notifyPage("home")
            // Its location scene is asked against itself: the top page may still be a finishing one (sign-in).
            LocationPermission.get().let { it.checkPermissionAsync(context as FragmentActivity, it.onHomePageShow, true, null) }
        }

        viewModel.refreshMenu()
        // The drawer reloads only when it has marked itself as needing a refresh.
        if (personalCenterDrawer.pendingRefresh) {
            personalCenterDrawer.refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        personalCenterDrawer.destroy()
    }

    /**
     * Carries no data; posting it opens the drawer.
     */
    class ShowPersonalCenterMsg

    /**
     * Delivered on the main thread, and only while the view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCenter(msg: ShowPersonalCenterMsg) {
        personalCenterDrawer.open()
    }

    companion object {
        /**
         * KEY_TAG is the argument key. The two tags serve both as fragment-manager tags and as the
         * selector in createPage.
         */
        private const val KEY_TAG = "tag"
        private const val TAG_V2_HOME = "hh_v2_home"
        private const val TAG_WEB: String = "page_web"
    }
}
