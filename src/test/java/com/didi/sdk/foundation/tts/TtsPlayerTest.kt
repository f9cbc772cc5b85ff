package com.didi.sdk.foundation.tts

import com.didi.sdk.foundation.tts.engine.TtsPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TtsPlayerTest {

    @Test
    fun afterTheAppsStartPlaySpeaksAndReportsSegmentsAndErrors() {
        val events = mutableListOf<String>()
        val listener = object : TtsPlayer.Listener {
            override fun onNewSegmentComplete(id: Int) { events += "done$id" }
            override fun onTTSPlayerError(id: Int) { events += "error$id" }
            override fun onSegmentError(id: Int) { events += "segment$id" }
        }
        assertTrue(TtsPlayer.play("New order", 7, listener))
        assertFalse(TtsPlayer.play("", 8, listener))
        assertEquals(listOf("done7", "error8"), events)
    }
}
