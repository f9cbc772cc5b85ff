package com.peltelin.driver.order_serving

import android.view.View
import android.widget.TextView
import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.R
import com.peltelin.driver.endServing
import com.peltelin.driver.serveOrder
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.xiaoju.didispeech.client.DriverSpeechServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantStreamTest {
    @After
    fun tearDown() {
        AudioRecorder.getInstance().stop()
        endServing()
    }

    @Test
    fun tapOnTheVoiceEntryStreamsRecorderPcmToTheSpeechServerUntilThePageIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        val server = DriverSpeechServer.getInstance(app)
        val page = serveOrder(NOrderInfo().apply { mOrderId = "v1" })
        val entry = page.get().findViewById<TextView>(R.id.passenger_card_top_voice_assistant_view)
        assertEquals(View.VISIBLE, entry.visibility)
        AudioRecorder.getInstance().start() // the microphone records, as in a serving trip

        val before = server.sentBytes
        entry.performClick()
        assertEquals("v1", server.session)
        assertEquals(app.getString(R.string.hh_main_voice_assistant_listening), entry.text.toString())
        repeat(100) { if (server.sentBytes - before < 640) { AudioRecorder.getInstance().feed(ByteArray(320)); Thread.sleep(30) } }
        assertTrue(server.sentBytes - before >= 640)

        page.pause().stop().destroy()
        assertNull(server.session)
        Thread.sleep(100)
        val afterLeaving = server.sentBytes
        repeat(8) { AudioRecorder.getInstance().feed(ByteArray(320)); Thread.sleep(30) }
        assertEquals(afterLeaving, server.sentBytes)
    }
}
