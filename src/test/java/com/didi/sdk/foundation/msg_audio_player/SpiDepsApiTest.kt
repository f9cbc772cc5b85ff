package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.TTServiceProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {

    @Test
    fun storesAndPlaysVoiceDataThenCancels() {
        val listener = object : TTServiceProvider.Listener {}
        assertEquals(-1, SpiDepsApi.playTtsFromDmc(ByteArray(0), 3, listener, "m0", null))
        val first = SpiDepsApi.playTtsFromTrip(byteArrayOf(1, 2, 3), 3, listener, "m1", null)
        val second = SpiDepsApi.playTtsFromDmc(byteArrayOf(4, 5), 3, listener, "m2", "ext")
        assertTrue(first > 0 && second > first)
        val stored = File(RuntimeEnvironment.getApplication().cacheDir, "tts_voice/$second.audio")
        assertArrayEquals(byteArrayOf(4, 5), stored.readBytes())
        SpiDepsApi.cancelTtsTask(second)
    }
}
