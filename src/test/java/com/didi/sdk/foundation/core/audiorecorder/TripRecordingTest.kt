package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.audiorecorder.AudioRecorder
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper
import com.peltelin.driver.clearToggles
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.setToggles
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The trip recorder, set up from the app's start, records a serving trip and uploads it. */
@RunWith(RobolectricTestRunner::class)
class TripRecordingTest {
    private val server = MockWebServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val recorder get() = AudioRecordManager.getInstance()

    @Before
    fun setUp() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        setToggles("""{"${AudioRecorderInitHelper.CONFIG_TOGGLE}": {"allow": true, "params": {"biz_key": "k", "biz_secret": "s"}}}""")
    }

    @After
    fun tearDown() {
        server.shutdown()
        clearToggles()
    }

    @Test
    fun servingTripIsRecordedAndItsFileUploadedWithTheOrderIdWhenTheTripEnds() {
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val states = mutableListOf<Int>()
        recorder.registerRecordStateListener { states += it }
        val order = NOrderInfo().apply { mOrderId = "o1"; mRecordInfo = NOrderInfo.RecordInfo().apply { flag = 1 } }
        OrderServingService.getInstance().orderManager.addOrder("o1", order)
        assertTrue(recorder.isRecording)
        AudioRecorder.getInstance().feed(ByteArray(640))
        OrderServingService.getInstance().orderManager.removeOrder("o1")
        assertFalse(recorder.isRecording)
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/audio_record/upload", sent.path)
        assertTrue(sent.body.readUtf8().contains("order_id=o1"))
        assertEquals(listOf(AudioRecordStateListener.STATE_RECORDING, AudioRecordStateListener.STATE_IDLE), states)
    }

    @Test
    fun ttsPcmGoesIntoTheRecording20MillisecondsLater() {
        val tts = mutableListOf<TtsService.TtsListener>()
        val managers = object : AudioRecordServiceConfig.AudioRecordBizManagers {
            override fun getViewService(): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService? = null
            override fun getTtsService() = object : TtsService {
                override fun addTtsListener(listener: TtsService.TtsListener) { tts += listener }
                override fun removeTtsListener(listener: TtsService.TtsListener) { tts -= listener }
            }
        }
        val service = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()
        service.init(object : AudioRecordConfig {}, object : AudioRecordServiceConfig {
            override fun getAppContext(): Context = app
            override fun isDebuggable() = false
            override fun getTopActivity(): FragmentActivity? = null
            override fun getBizManagers() = managers
        })
        val durations = mutableListOf<Long>()
        service.registerRecordDurationListener { durations += it }
        service.startRecord()
        tts.forEach { it.onTtsStart(1, ByteArray(3200), 3200) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(19))
        assertTrue(durations.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf(100L), durations)
        service.stopRecord()
    }

    @Test
    fun callsBeforeInitDoNothingAndARingingPhoneBlocksTheStart() {
        val fresh = ServiceLoader.load(AudioRecordServiceProvider::class.java).first()
        fresh.startRecord()
        fresh.registerRecordStateListener { throw AssertionError("registered before init") }
        assertFalse(fresh.isInitialized || fresh.isRecording || fresh.isMicPermissionGranted)

        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING)
        val errors = mutableListOf<Int>()
        recorder.registerRecordErrorListener { code, _ -> errors += code }
        recorder.startRecord()
        assertFalse(recorder.isRecording)
        assertEquals(listOf(AudioRecordErrorListener.ERROR_IN_CALL), errors)
    }
}
