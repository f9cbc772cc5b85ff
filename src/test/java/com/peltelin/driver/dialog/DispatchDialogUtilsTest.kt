package com.peltelin.driver.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.message.TypedMessage
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.component.EnvelopeFragment
import com.didi.sdk.business.core.dispatch.helper.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.R
import com.didi.sdk.business.core.dispatch.R as DispatchR
import com.peltelin.driver.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.didi.sdk.business.core.dispatch.push.DispatchDmcMsgReceiver
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didichuxing.push.PushChannel
import com.didi.sdk.foundation.push.didi.PushConnService
import com.peltelin.driver.waitUntil
import com.google.gson.Gson
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A dispatch push's hookInfo becomes a shown dialog that lasts its longest button countdown. */
@RunWith(RobolectricTestRunner::class)
class DispatchDialogUtilsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val listener = object : DmcDiPushListener<DispatchDmcData.Data> {
        override fun getTargetMsgTypes() = intArrayOf(0)
        override fun onReceived(dmcMsg: DmcMsg<DispatchDmcData.Data>) {}
    }

    private fun push(hookInfo: String) = TypedMessage(JSONObject().put("hook_info", hookInfo), listener)

    @Test
    fun dispatchPushShowsItsHookInfoAsADialogThatClosesAfterTheLongestButtonCountdown() {
        val hookInfo = """{"title":"Dispatch paused","content":"Rest {10} min","button":[{"text":"OK","type":2,"btnCountDown":3},{"text":"Why","type":1,"btnCountDown":1}]}"""
        val body = JSONObject().put("hook_info", hookInfo).toString()
        // the push connection service the app started, created as the system would
        val pushService = Robolectric.buildService(PushConnService::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).create().startCommand(0, 1)
        assertTrue(PushChannel.getInstance().inject(MsgType.kMsgTypeAppPushMessageReq.value, PushMessageType.kPushMessageTypeUnifyReq.value,
            UnifyReq.Builder().id(DispatchDmcMsgReceiver.DISPATCH_MSG_TYPE).msg_id("d1").msg_body(body).build().toByteArray()))
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment } }
        pushService.destroy()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertEquals("Dispatch paused", dialog.requireView().findViewById<TextView>(R.id.titleView).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun emptyButtonListGetsTheKnowButtonAndMalformedJsonIsIgnored() {
        val info = DispatchDialogUtils.getDmcHookInfo(push("""{"title":"Heads up","button":[]}"""))!!
        DispatchDialogUtils.showCommonDialog(activity, info)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Got it", info.button.single().text)
        assertNull(DispatchDialogUtils.getDmcHookInfo(push("{not json")))
    }

    @Test
    fun envelopeDialogShowsThePopInfoAgainWhenItsActivityIsMadeAgain() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val data = Gson().fromJson("""{"pop_info":{"title":"Bonus","amount":"5","content":"Well done"}}""", DispatchDmcData.Data::class.java)
        DispatchDialogUtils.showEnvelopeDialog(controller.get().supportFragmentManager, controller.get(), data.popInfo())
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val view = controller.get().supportFragmentManager.fragments.filterIsInstance<EnvelopeFragment>().single().requireView()
        assertEquals(listOf("Bonus", "5", "Well done"), listOf(DispatchR.id.envelope_title, DispatchR.id.envelope_amount, DispatchR.id.envelope_content)
            .map { view.findViewById<TextView>(it).text.toString() })
    }
}
