package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.core.home.HHHomeViewModel
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.business.core.home.util.HomeContainerManager
import com.peltelin.driver.R
import com.peltelin.driver.home.HomeView
import org.greenrobot.eventbus.EventBus

/**
 * The home title bar: the personal-center button, which asks the home view to open its drawer, and
 * the logo; the menu's message shows as a bubble under the button. Its height is told to the home container listeners (a hidden bar has height 0).
 */
class HomeV2TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** Posted when the personal-center drawer opens or closes. */
    class DrawerStateChangedMsg(val isOpened: Boolean)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val person = findViewById<View>(R.id.v2_title_person) ?: return
        person.setOnClickListener {
            EventBus.getDefault().post(HomeView.ShowPersonalCenterMsg())
        }
        val activity = context as? FragmentActivity ?: return
        val msgPop = HomeTitleMsgGuidePop(person)
        ViewModelProvider(activity)[HHHomeViewModel::class.java].menuData().observe(activity) { menu ->
            val msg = menu?.msgInfo
            if (msg?.text.isNullOrEmpty()) msgPop.hide()
            else msgPop.show(msg?.imgUrl.orEmpty(), msg?.jumpUrl.orEmpty(), msg?.text.orEmpty())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        HomeContainerManager.onTitleBarHeightChanged(h)
    }
}
