package com.peltelin.driver.smartcall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.config.ICallIngInterface
import com.didi.sdk.business.core.smartcall.api.config.SmartCall
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The security-call card made by the smart-call set-up at start: ringing, answering, and a ring that can't play. */
@RunWith(RobolectricTestRunner::class)
class SmartCallTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val notices = mutableListOf<String>()

    private fun audio(name: String) = activity.cacheDir.resolve(name).path.also {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    private fun ring(ringPath: String?, callId: String): ICallIngInterface {
        val entity = SecurityCallEntity("o1", "Safety check", "Are you all right?", ringPath, 1, callId, 0, audio("answer.mp3"), null, null)
        val card = SmartCall.createSmartCallView!!.createSmartCallView(entity)
        card.setOnNotifyListener(object : ICallIngInterface.OnNotifyListener { override fun onNotify() { notices += "done" } })
        card.setOnAnswerClickListener(object : ICallIngInterface.OnAnswerClickListener {
            override fun onCallStart() { notices += "start" }
            override fun onCallEnd() { notices += "end" }
        })
        activity.findViewById<ViewGroup>(android.R.id.content).addView(card.getView())
        card.initView()
        card.handlerInit(entity)
        shadowOf(Looper.getMainLooper()).idle()
        return card
    }

    private fun reportedCodes(callId: String) = OmegaSDK.getEvents().filter { it["event_id"] == "hh_smartcall_status" && it["call_id"] == callId }.map { it["code"] }

    @Test
    fun acceptSwitchesToCallingLayoutWithTimerAndFinishShowsTimeThenNotifies() {
        val card = ring(audio("ring.mp3"), "accepted").getView()
        assertEquals("Safety check", card.findViewById<TextView>(R.id.tv_call_title).text.toString())
        card.findViewById<View>(R.id.iv_call_accept).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(card.findViewById(R.id.tv_call_title))
        assertEquals("00:02", card.findViewById<TextView>(R.id.tv_call_times).text.toString())
        assertEquals(listOf(CallStatus.Status.ACCEPT_FINISH.code), reportedCodes("accepted"))
        (card as ICallIngInterface).onCallFinish()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ll_call_finish).visibility)
        assertEquals("00:02", card.findViewById<TextView>(R.id.tv_finish_call_time).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("start", "end", "done"), notices)
        card.clear()
    }

    @Test
    fun ringThatCannotPlayEndsTheCallUnanswered() {
        ring(null, "unplayable")
        assertEquals(listOf("done"), notices)
        assertEquals(listOf(CallStatus.Status.NONE_ACCEPT.code), reportedCodes("unplayable"))
    }
}
