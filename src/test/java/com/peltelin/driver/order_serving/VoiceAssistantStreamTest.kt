package com.peltelin.driver.order_serving

import com.didi.sdk.audiorecorder.AudioRecorder
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.xiaoju.didispeech.client.DriverSpeechServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantStreamTest {
    @Test
    fun recognizeTaskStreamsRecorderPcmToSpeechServerUntilCancelled() {
        val server = DriverSpeechServer.getInstance(RuntimeEnvironment.getApplication())
        assertNull(VoiceAssistantHelper.createAudioSource()) // recorder not ready yet
        var cancels = 0
        val task = VoiceAssistantHelper.createAssistantRecognizeTask(object : IAssistantRecognizeCallback {
            override fun onCancel() { cancels++ }
        })
        AudioRecorder.getInstance().start()
        try {
            val before = server.sentBytes
            VoiceAssistantHelper.performStartAsr(task, 1L, "p1", 0, 10, 1, null)
            assertEquals("p1", server.session)
            repeat(100) { if (server.sentBytes - before < 640) { AudioRecorder.getInstance().feed(ByteArray(320)); Thread.sleep(30) } }
            assertEquals(true, server.sentBytes - before >= 640)

            VoiceAssistantHelper.performCancelTask(task, true)
            assertEquals(1, cancels)
            assertNull(server.session)
            Thread.sleep(100)
            val afterCancel = server.sentBytes
            repeat(8) { AudioRecorder.getInstance().feed(ByteArray(320)); Thread.sleep(30) }
            assertEquals(afterCancel, server.sentBytes)
            VoiceAssistantHelper.performRelease(task)
            assertEquals(1, cancels)
        } finally {
            AudioRecorder.getInstance().stop()
        }
    }
}
