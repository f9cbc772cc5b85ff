package com.draberio.bundle.manager

import com.draberio.bundle.manager.core.BatchBundleCache
import com.draberio.bundle.manager.core.BatchProcessor
import com.draberio.bundle.manager.core.GetBundleStatus
import com.draberio.bundle.manager.model.DRNBundleResult
import com.peltelin.driver.clearToggles
import com.peltelin.driver.setToggles
import com.peltelin.driver.waitUntil
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DRNBundleManagerTest {
    companion object {
        /** One bundle server for the class: the bundle client reads the drn.bundle.host setting once. */
        private val server = MockWebServer()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.start()
            System.setProperty("drn.bundle.host", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("drn.bundle.host")
            server.shutdown()
        }
    }

    @After
    fun tearDown() {
        BatchProcessor.stopPolling()
        clearToggles()
    }

    private fun meta(version: String, name: String = "home") = """{"name":"$name","version":"$version","resourceFiles":[{"name":"main","path":"index.bundle"}]}"""

    /** A bundle zip (meta.json and index.bundle) and its md5. */
    private fun zip(meta: String): Pair<ByteArray, String> {
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                z.putNextEntry(ZipEntry("meta.json")); z.write(meta.toByteArray()); z.closeEntry()
                z.putNextEntry(ZipEntry("index.bundle")); z.write("js".toByteArray()); z.closeEntry()
            }
        }.toByteArray()
        return zip to MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun pollingSendsLocalBundlesAndInstallsTheRecommendedOne() {
        val app = RuntimeEnvironment.getApplication()
        // a bundle already on the device
        File(DRNBundleManager.getBundlesPath(app), "home/1.0.0").apply { mkdirs() }.resolve("meta.json").writeText(meta("1.0.0"))
        val (zip, md5) = zip(meta("1.1.0"))
        val url = server.url("/b/home@1.1.0.zip").toString()
        val batches = java.util.concurrent.LinkedBlockingQueue<String>()
        val downloads = java.util.concurrent.LinkedBlockingQueue<String>()
        // a toggle reload may start a poll of its own, so answers go by path, not by order
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/bundle/api/batch/query" -> {
                    batches.add(request.body.readUtf8())
                    MockResponse().setBody("""{"code":0,"data":{"bundleList":[{"recommend":
                        {"name":"home","version":"1.1.0","url":"$url","md5":"$md5"}}]}}""")
                }
                "/b/home@1.1.0.zip" -> { downloads.add(request.path!!); MockResponse().setBody(Buffer().write(zip)) }
                else -> MockResponse().setResponseCode(404)
            }
        }
        setToggles("""{"drn_bundle_manager_init":{"allow":true}}""")

        BatchBundleCache.clear()
        BatchProcessor.startPollingBatchFetch()

        val body = batches.poll(10, TimeUnit.SECONDS)!!
        assertTrue(body, body.contains("\"name\":\"home\"") && body.contains("\"version\":\"1.0.0\"") && body.contains("android"))
        assertEquals("/b/home@1.1.0.zip", downloads.poll(10, TimeUnit.SECONDS))

        var result: DRNBundleResult? = null
        waitUntil(10_000) { DRNBundleManager.getBundle("home") { result = it }; result?.meta?.version == "1.1.0" }
        assertEquals(GetBundleStatus.Success, result!!.status)
        assertEquals("1.1.0", result!!.meta!!.version)
        val path = result!!.meta!!.resourceFiles[0].path!!
        assertEquals("js", File(path).readText())

        var missing: DRNBundleResult? = null
        DRNBundleManager.getBundle("") { missing = it }
        assertEquals(GetBundleStatus.MissParams, missing!!.status)
    }

    @Test
    fun aPageWhoseBundleIsMissingDownloadsTheVersionTheServerNames() {
        val (zip, md5) = zip(meta("2.0.0", "trip"))
        val url = server.url("/b/trip@2.0.0.zip").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/bundle/api/single/query" ->
                    MockResponse().setBody("""{"code":0,"data":{"name":"trip","version":"2.0.0","url":"$url","md5":"$md5"}}""")
                "/b/trip@2.0.0.zip" -> MockResponse().setBody(Buffer().write(zip))
                else -> MockResponse().setResponseCode(404)
            }
        }

        var first: DRNBundleResult? = null
        DRNBundleManager.getBundle("trip") { first = it }
        assertEquals(GetBundleStatus.NotFound, first!!.status)

        // the zip's last entry is unpacked
        waitUntil(10_000) { File(DRNBundleManager.getBundlesPath(RuntimeEnvironment.getApplication()), "trip/2.0.0/index.bundle").exists() }
        var later: DRNBundleResult? = null
        DRNBundleManager.getBundle("trip") { later = it }
        assertEquals(GetBundleStatus.Success, later!!.status)
        assertEquals("2.0.0", later!!.meta!!.version)
    }
}
