package com.didi.speech.res

import com.didi.sdk.business.api.RequestEnvService
import com.didi.speech.res.track.SpeechTrackEvents
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Speech resources set up at the app's start: a missing one is downloaded once from the app's server. */
@RunWith(RobolectricTestRunner::class)
class SpeechResTest {
    private val server = MockWebServer()

    private fun config(enableTrack: Int) {
        val list = """[{\"resType\":\"tts_hts\",\"version\":3,\"url\":\"res/tts_hts\"},{\"resType\":\"assistant_word\",\"url\":\"res/word\"}]"""
        setToggles("""{"Android_detect_res_download": {"allow": true, "params": {"resList": "$list", "resEnableTrack": $enableTrack}}}""")
    }

    private fun statusEvents() = OmegaSDK.getEvents().filter { it["event_id"] == SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS }

    @After
    fun tearDown() {
        server.shutdown()
        clearToggles()
    }

    @Test
    fun missingResourceIsDownloadedOnceAndItsStatusTrackedOnlyWhenEnabled() {
        server.start()
        RequestEnvService.getInstance().setHost(server.url("/").toString())
        repeat(2) { server.enqueue(MockResponse().setBody("model")) }
        config(enableTrack = 1)
        val before = statusEvents().size
        val path = SpeechResManager.instance.getTTSRes("tts_hts").path
        waitUntil { statusEvents().size == before + 1 }
        assertEquals("model", File(path).readText())
        assertEquals(3, statusEvents().last()["res_version"])
        SpeechResManager.instance.getTTSRes("tts_hts")
        assertEquals(1, server.requestCount)

        config(enableTrack = 0)
        val word = SpeechResManager.instance.getAssistantRes("assistant_word").path
        waitUntil { File(word).exists() }
        Thread.sleep(100)
        assertEquals(before + 1, statusEvents().size)
        assertEquals(listOf("/res/tts_hts", "/res/word"), List(2) { server.takeRequest().path })
    }
}
