package com.peltelin.driver.message

import android.os.Looper
import android.view.WindowManager
import android.widget.FrameLayout
import com.didi.sdk.business.core.carstatus.api.CarStatusServices
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineState
import com.didi.sdk.business.core.msg.api.MsgCenter
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.peltelin.driver.MainActivity
import com.peltelin.driver.dismissPermissionDialogs
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message center set up at start: its cards per view type and when message speech is blocked. */
@RunWith(RobolectricTestRunner::class)
class MessageCenterTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    @After
    fun tearDown() {
        CarStatusServices.getInstance().reset()
        dismissPermissionDialogs(controller.get())
    }

    @Test
    fun cardFactoryBuildsOneCardPerViewType() {
        val parent = FrameLayout(controller.get())
        val callBack = object : ICardFactory.ViewHolderCallBack {
            override fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {}
        }
        val types = (0..4).map { MsgCenter.createCard(parent, it, callBack)?.javaClass }
        assertEquals(listOf(TextHolder::class.java, SpeakerHolder::class.java, ImageHolder::class.java,
            ServiceNoticeHolder::class.java, null), types)
        assertNull(MsgCenter.createCard(parent, 0, callBack)!!.itemView.parent)
    }

    @Test
    fun speechIsBlockedByImmersivePageOrOfflineInBackground() {
        CarStatusServices.getInstance().setOnlineState(OnlineState.getOnline())
        assertFalse(MsgCenter.isTTSIntercepted(false))
        // a full-screen page is showing
        controller.get().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        assertTrue(MsgCenter.isTTSIntercepted(true))
        controller.get().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // offline: spoken only while the app is in the foreground
        CarStatusServices.getInstance().reset()
        assertFalse(MsgCenter.isTTSIntercepted(false))
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MsgCenter.isTTSIntercepted(false))
    }
}
