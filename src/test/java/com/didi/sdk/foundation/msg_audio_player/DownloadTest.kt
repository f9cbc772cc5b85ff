package com.didi.sdk.foundation.msg_audio_player

import com.peltelin.driver.waitUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val events = mutableListOf<String>()
    private var bytes: ByteArray? = null
    private var path: String? = null
    private val download = Download(object : DownLoadListener {
        override fun onFileCached(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) {
            events += "cached:$msgId"; this@DownloadTest.path = path
        }
        override fun onDownloadSuccess(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) {
            events += "downloaded:$msgId"; bytes = data
        }
    }).apply {
        setPlayVoiceListener(object : PlayVoiceListener {
            override fun onLoadFailed() { events += "failed" }
            override fun onVoiceCached(url: String?, msgId: String?, path: String?, priority: Int, extInfo: String?) = false
            override fun onVoiceDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) = false
        })
    }

    @Test
    fun downloadsOnceThenServesFromCacheAndReportsFailures() {
        MockWebServer().use { server ->
            val voice = byteArrayOf(1, 2, 3, 4)
            server.enqueue(MockResponse().setBody(Buffer().write(voice)))
            server.enqueue(MockResponse().setResponseCode(404))
            server.enqueue(MockResponse().setBody(Buffer().write(voice)))
            val url = server.url("/voice/1.mp3").toString()

            download.startDownLoad("m1", url)
            download.startDownLoad("m1", url) // already downloading: ignored
            waitUntil { events.size >= 1 }
            assertEquals(listOf("downloaded:m1"), events)
            assertArrayEquals(voice, bytes)

            download.startDownLoad("m2", url)
            assertArrayEquals(voice, File(path!!).readBytes())

            download.startDownLoad("m3", "")
            download.startDownLoad("m4", server.url("/voice/missing.mp3").toString())
            waitUntil { events.size >= 4 }
            assertEquals(listOf("downloaded:m1", "cached:m2", "failed", "failed"), events)
            assertEquals(2, server.requestCount)

            download.startDownLoad("m5", server.url("/voice/missing.mp3").toString()) // a failed voice is fetched again
            waitUntil { events.size >= 5 }
            assertEquals("downloaded:m5", events.last())
        }
    }
}
